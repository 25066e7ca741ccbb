/*
 * Handles OK on MainActivity's referral dialog: closes the dialog, then shows an interstitial ad
 * with an empty completion callback.
 */
package com.app.rewardplay.Activities;

import android.content.DialogInterface;

public class ReferralOkListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    public ReferralOkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.adsManager.showInterstitialAd(activity, () -> {});
    }
}
