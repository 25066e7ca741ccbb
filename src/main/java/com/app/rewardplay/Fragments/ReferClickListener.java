package com.app.rewardplay.Fragments;

import android.content.Intent;
import android.view.View;

import com.app.rewardplay.Activities.ReferActivity;

public class ReferClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    public ReferClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.adsManager.showInterstitialAd(homeFragment.getActivity(), new ads.AdCallback(this, 13));
    }

    public static void runReferClick(ReferClickListener referClickListener) {
        referClickListener.openReferActivity();
    }

    /**
     * This needs the fragment attached, since the Intent's context comes from getActivity() and
     * the launch goes through the fragment.
     */
    private void openReferActivity() {
        Intent intent = new Intent(homeFragment.getActivity(), ReferActivity.class);
        homeFragment.startActivity(intent);
    }
}
