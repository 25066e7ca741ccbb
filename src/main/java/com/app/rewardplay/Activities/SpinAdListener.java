/*
 * Adapts an ad-complete callback to SpinActivity. The kind given at construction selects the
 * handler when the ad ends: 0 for the interstitial delivery, any other value for the rewarded
 * delivery. The cashUpdated string is handed over as stored.
 */
package com.app.rewardplay.Activities;

import com.app.rewardplay.GoogleAdsManager.AdCompleteCallback;

public final class SpinAdListener implements AdCompleteCallback {
    public final int kind;

    public final SpinActivity activity;

    public final String cashUpdated;

    public SpinAdListener(SpinActivity activity, String cashUpdated, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.cashUpdated = cashUpdated;
    }

    @Override
    public final void onAdComplete() {
        switch (this.kind) {
            case 0:
                SpinActivity.deliverCashAfterInterstitialAd(this.activity, this.cashUpdated);
                return;
            default:
                SpinActivity.deliverCashAfterRewardedAd(this.activity, this.cashUpdated);
        }
    }
}
