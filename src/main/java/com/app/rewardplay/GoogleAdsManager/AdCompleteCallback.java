/*
 * Single-method hook that AdManager and RewardRunnable call after an ad.
 */
package com.app.rewardplay.GoogleAdsManager;

public interface AdCompleteCallback {
        void onAdComplete();
}
