/*
 * Builds a title-less, non-cancelable reward dialog once from flip_dialog with a transparent
 * window, then fills it in and shows it on request. showDialog writes the won amount, the caller's
 * text and fixed congratulation strings, plays the gift_prize Lottie animation and attaches the
 * caller's listener to the claim button.
 */
package com.app.rewardplay.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.RawIds;
import app.res.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

public class RewardDialog {

    private Dialog dialog;
    private Button btnGetCoins;

    public RewardDialog(Context context) {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.flip_dialog);

        // Clearing the window background leaves only the layout's own shape visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog(int coinsCount, String achievCoins, View.OnClickListener claim) {

        TextView wonCoinAmount = dialog.findViewById(ViewIds.wonCoins);
        TextView coinsAchieved = dialog.findViewById(ViewIds.youHave);
        TextView coinsAdded = dialog.findViewById(ViewIds.added);
        TextView congratulations_title = dialog.findViewById(ViewIds.congrats);
        TextView againText = dialog.findViewById(ViewIds.again);

        btnGetCoins = dialog.findViewById(ViewIds.btnGetCoins);
        LottieAnimationView animationView = dialog.findViewById(ViewIds.LottieAnimation);

        // String.valueOf keeps setText from taking the int as a string resource id.
        wonCoinAmount.setText(String.valueOf(coinsCount));
        coinsAchieved.setText(achievCoins);
        coinsAdded.setText("Coins Added Successfully");
        congratulations_title.setText("Congratulations!");
        againText.setText("You are playing great, win more");
        animationView.setAnimation(RawIds.gift_prize);
        animationView.playAnimation();

        // Back presses cannot close this dialog, so the claim listener has to call dismissDialog
        // if the dialog should close.
        btnGetCoins.setOnClickListener(claim);

        dialog.show();
    }
}
