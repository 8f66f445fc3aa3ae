/*
 * Robolectric tests of SettingsActivity reached through MainActivity's menu: the clear-cache entry
 * empties the cache only on the positive dialog button, and the ad banner entry hides when the
 * stored coin balance is positive.
 */
package com.quabedor.events.events;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void clearCacheEmptiesTheCacheOnlyOnThePositiveButton() throws Exception {
        SettingsActivity activity = MainActivityTest.openFromMenu(0, R.id.action_settings, SettingsActivity.class);
        // Placed in a subfolder, so clearing has to remove nested content.
        File page = new File(activity.getCacheDir(), "pages/page.html");
        assertTrue(page.getParentFile().mkdirs() && page.createNewFile());
        clickClearCache(activity, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(page.exists());
        clickClearCache(activity, DialogInterface.BUTTON_POSITIVE);
        assertFalse(page.exists());
        assertEquals(activity.getString(R.string.app_name) + " cache cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerIsHiddenWhenTheAdsAreOff() {
        // 10 coins turns ads off; the banner is expected as the last child of the preference's
        // view.
        SettingsActivity activity = MainActivityTest.openFromMenu(10, R.id.action_settings, SettingsActivity.class);
        ViewGroup view = (ViewGroup) activity.findPreference("ad").getView(null, activity.getListView());
        assertEquals(View.GONE, view.getChildAt(view.getChildCount() - 1).getVisibility());
    }

    private static void clickClearCache(SettingsActivity activity, int button) {
        // List position 1 is expected to be the clear-cache entry; idling lets the dialog's click
        // work finish.
        activity.getListView().performItemClick(null, 1, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }
}
