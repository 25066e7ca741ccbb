/*
 * Adapts an ad-complete callback to RevealHandler. The kind chosen at construction picks which
 * static method runs when the ad finishes: 0 for the interstitial path, any other value for the
 * rewarded path. The stored scratched coin amount is passed along unchanged.
 */
package com.app.rewardplay.Activities;

import com.app.rewardplay.GoogleAdsManager.AdCompleteCallback;

public final class ScratchCardAdListener implements AdCompleteCallback {
    public final int kind;

    public final RevealHandler revealHandler;

    public final int scratchedCoin ;

    public ScratchCardAdListener(RevealHandler revealHandler, int scratchedCoin, int kind) {
        this.kind = kind;
        this.revealHandler = revealHandler;
        this.scratchedCoin = scratchedCoin;
    }

    @Override
    public final void onAdComplete() {
        switch (this.kind) {
            case 0:
                RevealHandler.runAfterInterstitialAd(this.revealHandler, this.scratchedCoin);
                return;
            default:
                RevealHandler.runAfterRewardedAd(this.revealHandler, this.scratchedCoin);
        }
    }
}
