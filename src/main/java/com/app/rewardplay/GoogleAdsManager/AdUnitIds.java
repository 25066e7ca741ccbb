/*
 * Ad unit IDs that AdManager passes to the SDK for each ad format.
 */
package com.app.rewardplay.GoogleAdsManager;

public class AdUnitIds {
    public static String BANNER = "YOUR_BANNER_AD_UNIT_ID";
    public static String REWARDED = "YOUR_REWARDED_AD_UNIT_ID";
    public static String INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String OPENAPP = "YOUR_APP_OPEN_AD_UNIT_ID";
}
