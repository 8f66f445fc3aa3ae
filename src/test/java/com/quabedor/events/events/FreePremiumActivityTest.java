/*
 * Robolectric tests of FreePremiumActivity reached through MainActivity's menu with a chosen
 * stored coin balance. They cover the zero-coin screen with no video ready, a 10-coin reward that
 * is stored and turns ads off, and the refusal at 500 coins. The second and third tests make a
 * 10-coin reward available before the screen opens.
 */
package com.quabedor.events.events;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.quabedor.utils.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FreePremiumActivityTest {
    @Test
    public void withoutCoinsOrVideoShowsTheBannerAndSaysNoneIsReady() {
        FreePremiumActivity activity = MainActivityTest.openFromMenu(0, R.id.action_free_premium, FreePremiumActivity.class);
        assertEquals("Total: 0 Coins", text(activity, R.id.textView4));
        assertEquals(activity.getString(R.string.free_premium_6_desc), text(activity, R.id.textView5));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // With no ad ready, opening shows free_premium_toast_3 and a click on button2 shows
        // free_premium_toast_4.
        assertEquals(activity.getString(R.string.free_premium_toast_3), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.button2).performClick();
        assertEquals(activity.getString(R.string.free_premium_toast_4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardAddsToTheStoredCoinsAndTurnsTheAdsOff() {
        RewardedVideoAd.setAvailableAd(new RewardItem("Coins", 10));
        FreePremiumActivity activity = MainActivityTest.openFromMenu(0, R.id.action_free_premium, FreePremiumActivity.class);
        activity.findViewById(R.id.button2).performClick();
        assertEquals("Total: 10 Coins", text(activity, R.id.textView4));
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        // A fresh MainActivity re-reads the stored coins, and that read is what sets the static
        // showAds to false.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(10, DatabaseManager.ReadDatabaseInformation(activity).getCoins());
        assertFalse(MainActivity.showAds);
    }

    @Test
    public void at500CoinsSaysEnoughAndShowsNoVideo() {
        RewardedVideoAd.setAvailableAd(new RewardItem("Coins", 10));
        // At 500 stored coins the click is refused with free_premium_8_desc and the total stays
        // 500.
        FreePremiumActivity activity = MainActivityTest.openFromMenu(500, R.id.action_free_premium, FreePremiumActivity.class);
        activity.findViewById(R.id.button2).performClick();
        assertEquals(activity.getString(R.string.free_premium_8_desc), ShadowToast.getTextOfLatestToast());
        assertEquals("Total: 500 Coins", text(activity, R.id.textView4));
    }

    private static String text(FreePremiumActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
