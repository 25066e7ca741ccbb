package com.app.rewardplay.Activities;

/**
 * After the ad finishes, kind 0 applies the promo as started from creation, and any other kind
 * retries applying it.
 */
public final class PromoAdCompleteListener
        implements com.app.rewardplay.GoogleAdsManager.AdCompleteCallback {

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
                promo.onApplyPromoClickedFromCreate();
                break;
            default:
                promo.onApplyPromoRetry();
                break;
        }
    }
}
