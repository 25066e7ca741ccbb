package com.app.rewardplay.Activities;

import com.app.rewardplay.GoogleAdsManager.AdCompleteCallback;

public final class SpinAdListener implements AdCompleteCallback {
    public final int mode;

    public final SpinActivity activity;

    public final String message;

    public SpinAdListener(SpinActivity activity, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onAdComplete() {
        switch (this.mode) {
            case 0:
                SpinActivity.deliverSecondCashUpdate(this.activity, this.message);
                return;
            default:
                SpinActivity.deliverFirstCashUpdate(this.activity, this.message);
        }
    }
}
