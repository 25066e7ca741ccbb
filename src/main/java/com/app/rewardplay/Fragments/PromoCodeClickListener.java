package com.app.rewardplay.Fragments;

import android.content.Intent;
import android.view.View;

import com.app.rewardplay.Activities.PromoCode;

public class PromoCodeClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    public PromoCodeClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.adsManager.showInterstitialAd(homeFragment.getActivity(), new ads.AdCallback(this, 15));
    }

    public static void runPromoCodeClick(PromoCodeClickListener promoCodeClickListener) {
        promoCodeClickListener.openPromoCodeActivity();
    }

    /**
     * Both getActivity() and startActivity need the fragment to be attached. If it has left its
     * activity, the launch cannot succeed.
     */
    private void openPromoCodeActivity() {
        Intent intent = new Intent(homeFragment.getActivity(), PromoCode.class);
        homeFragment.startActivity(intent);
    }
}
