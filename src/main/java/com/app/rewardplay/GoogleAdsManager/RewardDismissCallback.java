package com.app.rewardplay.GoogleAdsManager;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * When a rewarded ad closes, this drops it and starts loading the next, since each ad shows only
 * once.
 */
public class RewardDismissCallback extends FullScreenContentCallback {
    final RewardRunnable rewardRunnable;
    public RewardDismissCallback(RewardRunnable rewardRunnable) {
        this.rewardRunnable = rewardRunnable;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        rewardRunnable.adManager.rewardedAd = null;
        rewardRunnable.adManager.loadRewardedAd();
    }
}
