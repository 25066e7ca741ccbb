// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): FullScreenContentCallback.
package com.google.android.gms.ads;

/**
 * Told when a full-screen ad (interstitial, rewarded, app open) closes or fails to show. Empty by
 * default, as in the SDK, so callers override only what they need.
 */
public abstract class FullScreenContentCallback {

    /**
     * Only these two callbacks exist here. The SDK's class also has onAdShowedFullScreenContent,
     * onAdImpression and onAdClicked.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
