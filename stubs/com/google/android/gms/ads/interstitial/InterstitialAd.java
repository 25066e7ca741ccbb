// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): InterstitialAd.
// Test-only switch: failNextLoadForTests() makes the next load fail once, as on a network outage.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * An interstitial that is always ready and closes at once: nothing is fetched or shown. Like the
 * SDK, it answers on the main thread after the call returns.
 */
public class InterstitialAd {
    private static boolean failNextLoad;
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    // For tests only; spent by the load it fails, so no test leaves it set.
    public static void failNextLoadForTests() {
        failNextLoad = true;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        if (failNextLoad) {
            failNextLoad = false;
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(2, "Network error.", "com.google.android.gms.ads")));
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * The activity is ignored, and every call posts one dismissal, however often the same ad is
     * shown. The SDK shows an ad once and reports a failure for a repeated show.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
