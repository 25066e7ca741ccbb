package com.app.rewardplay.Activities;

import com.app.rewardplay.GoogleAdsManager.AdCompleteCallback;

public final class ScratchCardAdListener implements AdCompleteCallback {
    public final int mode;

    public final RevealHandler scratchCardHost;

    public final int value ;

    public ScratchCardAdListener(RevealHandler scratchCardHost, int value, int mode) {
        this.mode = mode;
        this.scratchCardHost = scratchCardHost;
        this.value = value;
    }

    @Override
    public final void onAdComplete() {
        switch (this.mode) {
            case 0:
                RevealHandler.runRevealedCoinsA(this.scratchCardHost, this.value);
                return;
            default:
                RevealHandler.runRevealedCoinsB(this.scratchCardHost, this.value);
        }
    }
}
