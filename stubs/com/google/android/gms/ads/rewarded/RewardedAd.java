// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): RewardedAd.
// Test-only switch: failNextShowForTests() makes the next ad shown fail to show, as an expired ad
// does, and every later show of that same ad fail too.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A rewarded ad that is always ready and always watched to the end: nothing is fetched or shown.
 * Like the SDK, it answers on the main thread after the call returns.
 */
public class RewardedAd {
    // The reward an ad unit grants is set in the ad console; one unit stands for it here.
    private static final int REWARD_AMOUNT = 1;
    private static boolean failNextShow;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean expired;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    // For tests only; spent by the show it fails, so no test leaves it set.
    public static void failNextShowForTests() {
        failNextShow = true;
    }

    // The reward is earned before the ad closes, the order the SDK reports them in.
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // A successful show can repeat on the same ad, granting the reward each time. The SDK
        // shows an ad once and reports a failure for a repeated show.
        expired |= failNextShow;
        failNextShow = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (expired) {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(4, "The ad has expired.", "com.google.android.gms.ads"));
                }
                return;
            }
            listener.onUserEarnedReward(() -> REWARD_AMOUNT);
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
