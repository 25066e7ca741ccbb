package com.app.rewardplay.Fragments;

import android.content.Intent;
import android.view.View;

import com.app.rewardplay.Activities.ScratchCardActivity;

public class ScratchCardClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    public ScratchCardClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.adsManager.showInterstitialAd(homeFragment.getActivity(), new ads.AdCallback(this, 19));
    }

    public static void runScratchCardClick(ScratchCardClickListener scratchCardClickListener) {
        scratchCardClickListener.openScratchCardActivity();

    }

    /**
     * The context comes from the host activity, so the fragment must be attached when this runs.
     */
    private void openScratchCardActivity() {
        Intent intent = new Intent(homeFragment.getActivity(), ScratchCardActivity.class);
        homeFragment.startActivity(intent);
    }
}
