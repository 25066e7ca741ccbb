package com.app.rewardplay.Fragments;

import android.app.AlertDialog;
import android.view.View;

public class RatingDialogClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;
    final AlertDialog dialog;

    public RatingDialogClickListener(HomeFragment homeFragment, AlertDialog dialog) {
        this.homeFragment = homeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Because the callback receives the AlertDialog, code that runs after the ad has only the
        // dialog to act on.
        homeFragment.adsManager.showInterstitialAd(homeFragment.getActivity(), new ads.AdCallback(dialog, 16));
    }

    // Dismisses the rating dialog
    public static void dismissDialog(AlertDialog dialog) {
        closeDialog(dialog);
    }

    // Method to close the dialog
    private static void closeDialog(AlertDialog dialog) {
        dialog.dismiss();
    }
}
