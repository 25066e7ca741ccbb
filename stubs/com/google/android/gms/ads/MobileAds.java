// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): MobileAds, the SDK's entry point.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    // Nothing to start: the stand-in fetches nothing and talks to no server.
    public static void initialize(Context context) {
    }
}
