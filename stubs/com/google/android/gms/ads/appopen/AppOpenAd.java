// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): AppOpenAd.
// Test-only switch: failNextShowForTests() makes the next ad shown fail to show, as an expired ad
// does, and every later show of that same ad fail too.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * An app-open ad that is always ready and closes at once: nothing is fetched or shown. Like the
 * SDK, it answers on the main thread after the call returns.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    private static boolean failNextShow;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean expired;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    // For tests only; spent by the show it fails, so no test leaves it set.
    public static void failNextShowForTests() {
        failNextShow = true;
    }

    /**
     * A successful show only dismisses and can be repeated on the same ad. In the SDK an ad object
     * is shown once, and a second show reports a failure.
     */
    public void show(Activity activity) {
        expired |= failNextShow;
        failNextShow = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (expired) {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(4, "The ad has expired.", "com.google.android.gms.ads"));
                }
                return;
            }
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
