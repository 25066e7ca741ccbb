package com.app.rewardplay.Fragments;

import android.content.Intent;
import android.view.View;

import com.app.rewardplay.Activities.ImageGameActivity;

public class ImageGameClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    public ImageGameClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.adsManager.showInterstitialAd(homeFragment.getActivity(), new ads.AdCallback(this, 21));
    }

    public static void runImageGameClick(ImageGameClickListener imageGameClickListener) {
        imageGameClickListener.openImageGameActivity();
    }

    /**
     * The Intent is built from the host activity and started through the fragment, so the fragment
     * must be attached when this runs.
     */
    private void openImageGameActivity() {
        Intent intent = new Intent(homeFragment.getActivity(), ImageGameActivity.class);
        homeFragment.startActivity(intent);
    }
}
