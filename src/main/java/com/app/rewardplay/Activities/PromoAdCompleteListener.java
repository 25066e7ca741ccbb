package com.app.rewardplay.Activities;

import com.app.rewardplay.GoogleAdsManager.AdCompleteCallback;

/**
 * After the ad finishes, applies the promo: kind 0 follows the interstitial ad, and any other kind
 * the rewarded ad.
 */
public final class PromoAdCompleteListener
        implements AdCompleteCallback {

    public final PromoCode promo;
    public final int kind;

    public PromoAdCompleteListener(PromoCode promo, int kind) {
        this.promo = promo;
        this.kind = kind;
    }

    @Override
    public void onAdComplete() {
        switch (kind) {
            case 0:
                promo.applyPromoAfterInterstitial();
                break;
            default:
                promo.applyPromoAfterRewardedAd();
                break;
        }
    }
}
