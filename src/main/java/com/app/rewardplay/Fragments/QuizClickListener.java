package com.app.rewardplay.Fragments;

import android.content.Intent;
import android.view.View;

import com.app.rewardplay.Activities.QuizActivity;

public class QuizClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    public QuizClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.adsManager.showInterstitialAd(homeFragment.getActivity(), new ads.AdCallback(this, 14));
    }

    public static void runQuizClick(QuizClickListener quizClickListener) {
        quizClickListener.openQuizActivity();
    }

    /**
     * This is reached only from runQuizClick. It needs the fragment attached so that getActivity()
     * returns a context for the Intent.
     */
    private void openQuizActivity() {
        Intent intent = new Intent(homeFragment.getActivity(), QuizActivity.class);
        homeFragment.startActivity(intent);
    }
}
