// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): AdError, why an ad failed to load or show.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
