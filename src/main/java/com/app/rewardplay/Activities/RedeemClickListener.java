/*
 * Handles the payment dialog's redeem button: onClick shows a rewarded ad through AdCallback.
 * runRedeemClick is the static entry that plays a click sound, validates the UPI field and the
 * amount, then sends the request and closes the dialog.
 */
package com.app.rewardplay.Activities;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.res.RawIds;

import ads.AdCallback;

public class RedeemClickListener implements View.OnClickListener {
    final RedeemActivity redeemActivity;

    public RedeemClickListener(RedeemActivity redeemActivity){
        this.redeemActivity = redeemActivity;
    }

    public static void runRedeemClick(RedeemClickListener listener) {
        listener.processRedeemClick();
    }

    private void processRedeemClick() {
        // A new player is made on every click; PlaybackCompletionListener releases it when the
        // sound ends.
        MediaPlayer mPlayer = MediaPlayer.create(redeemActivity.getApplicationContext(), RawIds.button_click);
        mPlayer.setOnCompletionListener(new PlaybackCompletionListener(this)); // Set listener
        mPlayer.start();
        String paymentMethod = redeemActivity.paymentMethod.getText().toString();
        int redeemAmount;
        try {
            redeemAmount = Integer.parseInt(redeemActivity.edtAmount.getText().toString());
        } catch (NumberFormatException e) { // empty or not a number: refused as any bad amount below
            Toast.makeText(redeemActivity, "Please Enter a Valid Amount", Toast.LENGTH_SHORT).show();
            return;
        }
        // The ID check comes first, so an empty ID is reported even when the amount is also bad.
        if (redeemActivity.edtNumber.getText().toString().isEmpty()) {
            redeemActivity.sweetDialog.showDialog("Please Enter Valid UPI ID", SweetAlertDialog.ERROR_TYPE);
            Toast.makeText(redeemActivity, "Please Enter Valid UPI ID", Toast.LENGTH_SHORT).show();
        } else if (redeemAmount <= 0 || redeemAmount > redeemActivity.availableCoin) {
            Toast.makeText(redeemActivity, "Please Enter a Valid Amount", Toast.LENGTH_SHORT).show();
        } else {
            redeemActivity.uploadRedeemReq(paymentMethod, redeemAmount); // Call uploadRedeemReq
            redeemActivity.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        redeemActivity.adsManager.showRewardedAd(redeemActivity, new AdCallback(this, 8));
    }
}
