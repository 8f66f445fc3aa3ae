/*
 * Shows the user's coin balance and lets them watch a rewarded video ad to earn more coins, which
 * are read from and written back to the stored DatabaseInformation. onCreate registers the reward
 * listener and starts loading an ad, then fills the total and tip texts. The button shows the
 * loaded ad unless the balance has reached 500. A reward adds its amount to the stored coins,
 * turns off the shared MainActivity.showAds flag and hides the banner, and closing an ad starts
 * loading the next one.
 */
package com.quabedor.events.events;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.quabedor.utils.DatabaseInformation;
import com.quabedor.utils.DatabaseManager;

public class FreePremiumActivity extends AppCompatActivity {
    // [BEGIN define_variables]
    private RewardedVideoAd mRewardedVideoAd;
    private AdView mAdView;
    private TextView mTextViewTotal;
    private TextView mTextViewTip;
    // [END define_variables]

    // [BEGIN onCreate]
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_premium);

        // [BEGIN set_free_premium_reward]
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Registered before loadRewardedVideoAd is first called, so these callbacks cover the
        // first ad as well as later ones.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                Toast.makeText(getApplicationContext(), getString(R.string.free_premium_toast_1) +
                        " " + rewardItem.getAmount() + " " + rewardItem.getType(), Toast.LENGTH_LONG).show();

                // update the coins balance
                DatabaseInformation databaseInformation = DatabaseManager.ReadDatabaseInformation(getApplicationContext());
                // The balance is re-read from storage at reward time, so the amount is added to
                // the latest stored value; e.g. 120 stored plus an amount of 10 gives 130, which
                // is shown and then written back.
                databaseInformation.setCoins(databaseInformation.getCoins() + rewardItem.getAmount());
                // Clearing this shared static flag also affects other screens that check it, such
                // as the banner in AdPreference; here the banner is hidden at once.
                MainActivity.showAds = false;
                mAdView.setVisibility(View.GONE);
                // update the screen
                mTextViewTotal.setText("Total: " +databaseInformation.getCoins() +" Coins");
                // Written last, after the screen update; until this call the new balance exists
                // only in the in-memory object.
                DatabaseManager.WriteDatabaseInformation(getApplicationContext(), databaseInformation);
            }
            @Override
            public void onRewardedVideoAdLoaded() {
            }
            @Override
            public void onRewardedVideoAdOpened() {
            }
            @Override
            public void onRewardedVideoStarted() {
            }
            // Starting a new load on close lets a fresh ad be ready for the next button press.
            @Override
            public void onRewardedVideoAdClosed() {
                // Load the next rewarded video ad.
                loadRewardedVideoAd();
            }
            @Override
            public void onRewardedVideoAdLeftApplication() {
                Toast.makeText(getApplicationContext(), getString(R.string.free_premium_toast_2), Toast.LENGTH_LONG).show();
            }
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // The error code is not inspected; every load failure shows the same toast.
                Toast.makeText(getApplicationContext(), getString(R.string.free_premium_toast_3), Toast.LENGTH_LONG).show();
            }
        });
        loadRewardedVideoAd();
        // [END set_free_premium_reward]

        mTextViewTotal = findViewById(R.id.textView4);
        mTextViewTip = findViewById(R.id.textView5);

        // load AdMob control
        mAdView = findViewById(R.id.adView);
        // The banner loads only while the shared flag is on, so once a reward has cleared it,
        // later visits to this screen in the same process keep the banner hidden.
        if (MainActivity.showAds) {
            mAdView.loadAd(new AdRequest.Builder().build());
        } else {
            mAdView.setVisibility(View.GONE);
        }

        // get the nr of Coins and display it
        DatabaseInformation databaseInformation = DatabaseManager.ReadDatabaseInformation(getApplicationContext());

        // update the screen
        mTextViewTotal.setText("Total: " +databaseInformation.getCoins() +" Coins");

        // Picks one of three tips by balance: zero or less, 500 or more, or in between; e.g. 250
        // coins gets the in-between tip.
        if (databaseInformation.getCoins() <= 0) { // no Coins yet
            mTextViewTip.setText(getString(R.string.free_premium_6_desc));
        } else {
            if (databaseInformation.getCoins() >= 500) {
                mTextViewTip.setText(getString(R.string.free_premium_8_desc));
            } else {
                mTextViewTip.setText(getString(R.string.free_premium_7_desc));
            }
        }

        // [BEGIN load_rewarded_video_ad]
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check if you have enough Coins
                DatabaseInformation databaseInformation = DatabaseManager.ReadDatabaseInformation(getApplicationContext());
                // The balance is read fresh on each click, so rewards earned since onCreate count.
                // At 500 or more no ad is offered, and the tip and a toast give the same message
                // instead.
                if (databaseInformation.getCoins() >= 500) {
                    mTextViewTip.setText(getString(R.string.free_premium_8_desc));
                    Toast.makeText(getApplicationContext(), getString(R.string.free_premium_8_desc), Toast.LENGTH_LONG).show();
                } else {
                    // show is called only on a loaded ad; otherwise a toast explains, and the load
                    // started earlier may still complete.
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.free_premium_toast_4), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // [END load_rewarded_video_ad]
    }
    // [END onCreate]

    // methods
    private void loadRewardedVideoAd() {
        // Requests an ad for the unit ID held in string resources; the result arrives through the
        // listener's loaded or failed callbacks.
        mRewardedVideoAd.loadAd(getString(R.string.admob_rewarded_ad_unit), new AdRequest.Builder().build());
    }
}
