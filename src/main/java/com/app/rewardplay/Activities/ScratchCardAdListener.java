package com.app.rewardplay.Activities;

import com.app.rewardplay.GoogleAdsManager.AdCompleteCallback;

public final class ScratchCardAdListener implements AdCompleteCallback {
    public final int mode;

    public final ScratchCardActivity.RevealHandler scratchCardHost;

    public final int value ;

    public ScratchCardAdListener(ScratchCardActivity.RevealHandler scratchCardHost, int value, int mode) {
        this.mode = mode;
        this.scratchCardHost = scratchCardHost;
        this.value = value;
    }

    @Override
    public final void onAdComplete() {
        switch (this.mode) {
            case 0:
                ScratchCardActivity.RevealHandler.relayRevealedCoinsAlt(this.scratchCardHost, this.value);
                return;
            default:
                ScratchCardActivity.RevealHandler.relayRevealedCoins(this.scratchCardHost, this.value);
        }
    }
}
