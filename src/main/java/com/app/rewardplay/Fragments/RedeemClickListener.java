package com.app.rewardplay.Fragments;

import android.content.Intent;
import android.view.View;

import com.app.rewardplay.Activities.RedeemActivity;

public class RedeemClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    public RedeemClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.adsManager.showInterstitialAd(homeFragment.getActivity(), new ads.AdCallback(this, 20));
    }

    public static void runRedeemClick(RedeemClickListener redeemClickListener) {
        redeemClickListener.openRedeemActivity();
    }

    /**
     * The activity is launched from the fragment, so the fragment must still be attached to its
     * host when the call arrives.
     */
    private void openRedeemActivity() {
        Intent intent = new Intent(homeFragment.getActivity(), RedeemActivity.class);
        homeFragment.startActivity(intent);
    }
}
