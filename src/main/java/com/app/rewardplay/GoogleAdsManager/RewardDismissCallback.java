package com.app.rewardplay.GoogleAdsManager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * When a rewarded ad closes or fails to show, this drops it and starts loading the next, since each
 * ad shows only once.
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

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // An ad that failed to show is spent as well
        onAdDismissedFullScreenContent();
    }
}
