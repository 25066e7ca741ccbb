package com.app.rewardplay.Fragments;

import android.content.Intent;
import android.view.View;

import com.app.rewardplay.Activities.SpinActivity;

public class SpinClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    public SpinClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.adsManager.showInterstitialAd(homeFragment.getActivity(), new ads.AdCallback(this, 18));
    }

    public static void runSpinClick(SpinClickListener spinClickListener) {
        spinClickListener.openSpinActivity();
    }

    /**
     * This is reached only from runSpinClick. It needs the fragment attached to a host activity.
     */
    private void openSpinActivity() {
        Intent intent = new Intent(homeFragment.getActivity(), SpinActivity.class);
        homeFragment.startActivity(intent);
    }
}
