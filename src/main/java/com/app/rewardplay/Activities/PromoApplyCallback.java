/*
 * Handles the result of the promo code account write. Both outcomes close the progress dialog. On
 * success it records a history entry, shows the win dialog with the credited coins, plays the coin
 * sound and reloads the balance. On failure it shows an error alert.
 */
package com.app.rewardplay.Activities;

import android.view.View;

import app.firestore.ResultCallback;

public class PromoApplyCallback implements ResultCallback {
    final PromoCode promo;
    final int rewardCoins;

    public PromoApplyCallback(PromoCode promo, int rewardCoins){
        this.promo = promo;
        this.rewardCoins = rewardCoins;
    }

    void onWinDialogClosed(View v) {
        promo.winDialog.dismissDialog();
    }

    @Override
    public void onSuccess(String documentId) {
        promo.progressDialog.dismissDialog();
        promo.addCoinsHistory();
        promo.winDialog.showDialog(rewardCoins, "PromoCode Applied", new ViewClickDispatcher(this, 2));
        promo.coinSound();
        promo.loadCoins();
    }

    @Override
    public void onFailure(Exception e) {
        promo.progressDialog.dismissDialog();
        promo.sweetDialog.showDialog("Failed to apply promo code", 1);
    }
}
