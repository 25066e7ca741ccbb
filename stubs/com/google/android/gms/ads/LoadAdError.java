// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): LoadAdError, why a load failed.
package com.google.android.gms.ads;

/**
 * Made only when a test asks for a failed load (InterstitialAd.failNextLoadForTests).
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
