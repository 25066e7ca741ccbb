// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): AdSize, a banner's size.
package com.google.android.gms.ads;

public class AdSize {

    // 320x50 dp in the SDK; the stand-in draws no banner, so the size is only a token.
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
