/*
 * Reacts to a fully scratched card by drawing a coin amount, showing it on the card, clearing the
 * scratch surface and then showing an ad tied to that amount through ScratchCardAdListener. The
 * two static run methods are the entry points through which the amount is credited after an ad.
 * Both credit paths end in the activity's updateCoins. The handler reads and writes the activity's
 * binding, ad manager and shared clickCounter.
 */
package com.app.rewardplay.Activities;

import android.util.Log;

import com.anupkumarpanwar.scratchview.ScratchView;

import java.util.Random;

public class RevealHandler implements ScratchView.IRevealListener {
    final ScratchCardActivity activity;

    public RevealHandler(ScratchCardActivity activity) {
        this.activity = activity;
    }

    public static void runAfterRewardedAd(RevealHandler handler, int scratchedCoin) {
        handler.creditAfterRewardedAd(scratchedCoin);
    }

    public static void runAfterInterstitialAd(RevealHandler handler, int scratchedCoin) {
        handler.creditAfterInterstitialAd(scratchedCoin);
    }

    private void creditAfterInterstitialAd(int scratchedCoin) {
        activity.updateCoins(scratchedCoin);
    }


    private void creditAfterRewardedAd(int scratchedCoin) {
        activity.updateCoins(scratchedCoin);
    }

    @Override
    public void onRevealed(final ScratchView scratchView) {
        Random random = new Random();
        // nextInt(20) yields 0 to 19 inclusive, so a reveal can award zero coins.
        final int randomCoins = random.nextInt(20);
        activity.binding.scratchCoin.setText(randomCoins + "");
        // The amount is read back from the view, so the credited value is exactly the one
        // displayed.
        int scratchedCoin = Integer.parseInt(activity.binding.scratchCoin.getText().toString());
        activity.binding.scratchView.clear();


        // The counter cycles over three reveals: from 0, reveals one and two reach 1 and 2 and
        // take the interstitial branch, and reveal three reaches 3, takes the rewarded branch and
        // is reset to 0.
        activity.clickCounter++;
        // Selector 0 is the interstitial path, 1 the rewarded path; both credit the coins afterwards
        if (activity.clickCounter < 3) {
            activity.adsManager.showInterstitialAd(activity, new ScratchCardAdListener(this, scratchedCoin, 0));
        } else {
            activity.adsManager.showRewardedAd(activity, new ScratchCardAdListener(this, scratchedCoin, 1));
            activity.clickCounter = 0;
        }
    }

    @Override
    public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
        // Only logging currently; no action is taken on partial scratches.
        if (percent >= 0.8)
            Log.d("Reveal Percentage", "onRevealPercentChangedListner:" + String.valueOf(percent));
    }


}
