/*
 * Handles a long press on a plan row: onLongClick shows an interstitial ad and passes the position
 * and this listener to MultiActionListener, and runPlanSelection is the static entry that runs the
 * plan's coin check.
 */
package com.app.rewardplay.Activities;

import com.app.rewardplay.Adapters.OnItemLongClickListener;

public class PlanLongClickListener implements OnItemLongClickListener {

    final RedeemActivity redeemActivity;

    public PlanLongClickListener(RedeemActivity redeemActivity) {
        this.redeemActivity = redeemActivity;
    }

    public static void runPlanSelection(PlanLongClickListener listener, int itemPosition) {
        listener.selectPlan(itemPosition);
    }

    private void selectPlan(int itemPosition) {
        // Positions follow the order of RedeemActivity's plan list, so 0, 1 and 2 mean 1200, 2400
        // and 5200 coins; any other position does nothing.
        if (itemPosition == 0) {
            redeemActivity.checkCoinPaytm("please collect more coins", 1200);
        } else if (itemPosition == 1) {
            redeemActivity.checkCoinPaytm("please collect more coins", 2400);
        } else if (itemPosition == 2) {
            redeemActivity.checkCoinPaytm("please collect more coins", 5200);
        }
    }

    @Override
    public void onLongClick(int position) {
        redeemActivity.adsManager.showInterstitialAd(redeemActivity, new MultiActionListener(position,1,this));

    }
}
