// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): LoadAdError, why a load failed.
package com.google.android.gms.ads;

/**
 * Named by the load callbacks only; the stand-in's loads never fail, so none is made.
 */
public class LoadAdError {

    private LoadAdError() {
    }
}
