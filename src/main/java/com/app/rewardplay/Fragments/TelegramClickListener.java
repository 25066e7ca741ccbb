package com.app.rewardplay.Fragments;

import android.view.View;

public class TelegramClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    public TelegramClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.adsManager.showInterstitialAd(homeFragment.getActivity(), new ads.AdCallback(this, 22));
    }

    public static void runTelegramClick(TelegramClickListener telegramClickListener) {
        telegramClickListener.openTelegram();
    }

    private void openTelegram() {
        // This stores the Telegram link, title and drawable name in MyPrefs, then starts
        // SocialActivity.
        homeFragment.socialRedirect("telegram");
    }
}
