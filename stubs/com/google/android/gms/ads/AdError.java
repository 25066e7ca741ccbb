// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): AdError, why an ad failed to load or show.
package com.google.android.gms.ads;

/**
 * Made only when a test asks for a failure; the app reads nothing from it.
 */
public class AdError {

    /**
     * Code, message and domain are dropped, unlike the SDK's AdError, which keeps them for
     * getCode, getMessage and getDomain.
     */
    public AdError(int code, String message, String domain) {
    }
}
