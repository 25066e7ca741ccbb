// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): RewardItem, what a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    /**
     * Only getAmount is declared here. The SDK's RewardItem also has getType, which is why show
     * can pass a lambda for it.
     */
    int getAmount();
}
