/*
 * Polls on the main thread for a loaded rewarded ad on behalf of AdManager.showRewardedAd. It
 * re-posts itself through the stored handler every second until the ad is ready or a minute has
 * passed since startTime. When the ad is present it dismisses the loading dialog, attaches
 * RewardDismissCallback so the ad is dropped and reloaded after use, and shows it.
 */
package com.app.rewardplay.GoogleAdsManager;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardRunnable implements Runnable {
    final AdManager adManager;
    final SweetAlertDialog loadingDialog;
    final Activity activity;
    final AdCompleteCallback callback;
    /**
     * Fixed when the first check is posted, so every retry measures the one-minute limit from the
     * original request.
     */
    final long startTime;
    final Handler handler;
    public RewardRunnable(AdManager adManager, SweetAlertDialog loadingDialog, Activity activity, AdCompleteCallback callback, long startTime, Handler handler) {
        this.adManager = adManager;
        this.loadingDialog = loadingDialog;
        this.activity = activity;
        this.callback = callback;
        this.startTime = startTime;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (adManager.rewardedAd != null) {
            loadingDialog.dismiss();
            adManager.rewardedAd.setFullScreenContentCallback(new RewardDismissCallback(this));
            // The callback runs only through the earned-reward listener, so closing the ad before
            // a reward is earned never calls it.
            adManager.rewardedAd.show(activity, rewardItem -> notifyReward(callback, rewardItem));
        } else {
            if (System.currentTimeMillis() - startTime < 60000) { // 1 minute
                handler.postDelayed(this, 1000); // Check again after 1 second
            } else {
                loadingDialog.dismiss();
                adManager.showErrorDialog(activity);
            }
        }
    }
    private static void notifyReward(AdCompleteCallback callback, RewardItem rewardItem) {
        Log.d("AdsManager", "User earned reward: " + rewardItem.getAmount());
        callback.onAdComplete();
    }
}
