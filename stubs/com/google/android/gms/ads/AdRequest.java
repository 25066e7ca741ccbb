// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): AdRequest, the options of one ad load.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    // The project sets no targeting, so the builder only builds.
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
