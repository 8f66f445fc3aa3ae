/*
 * Stand-in for AdMob (com.google.android.gms.ads), an ad service that is not rebuilt here: a load gets no
 * video unless a test's own call to setAvailableAd made one available, which show() then plays.
 */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static RewardItem sAvailableReward;
    private RewardedVideoAdListener mListener;
    private RewardItem mLoadedReward;

    // stand-in only, for tests: the next load gets one video with this reward
    public static void setAvailableAd(RewardItem rewardItem) {
        sAvailableReward = rewardItem;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mLoadedReward = sAvailableReward;
                sAvailableReward = null;
                if (mLoadedReward != null) {
                    mListener.onRewardedVideoAdLoaded();
                } else {
                    mListener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoadedReward != null;
    }

    public void show() {
        RewardItem rewardItem = mLoadedReward;
        mLoadedReward = null;
        mListener.onRewardedVideoAdOpened();
        mListener.onRewardedVideoStarted();
        mListener.onRewarded(rewardItem);
        mListener.onRewardedVideoAdClosed();
    }
}
