/*
 * Handles taps on the home screen's daily check-in tile. A tap asks the fragment's ad manager for
 * an interstitial ad and passes this listener inside an ads.AdCallback. CheckInActivity is started
 * only through runCheckInClick.
 */
package com.app.rewardplay.Fragments;

import android.content.Intent;
import android.view.View;

import com.app.rewardplay.Activities.CheckInActivity;

public class CheckInClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    public CheckInClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.adsManager.showInterstitialAd(homeFragment.getActivity(), new ads.AdCallback(this, 17));
    }

    /**
     * A public static entry point lets code outside this class run the private opener. The
     * fragment must still be attached, because both getActivity() and startActivity depend on it.
     */
    public static void runCheckInClick(CheckInClickListener checkInClickListener) {
        checkInClickListener.openCheckInActivity();
    }

    private void openCheckInActivity() {
        Intent intent = new Intent(homeFragment.getActivity(), CheckInActivity.class);
        homeFragment.startActivity(intent);
    }
}
