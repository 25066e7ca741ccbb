/*
 * Handles the offer button by showing an interstitial ad first. From the ad's callback it opens
 * the saved offer link and schedules the upload button to be re-enabled three seconds later.
 */
package com.app.rewardplay.Activities;

import android.os.Handler;
import android.view.View;

public class OfferClickListener implements View.OnClickListener {
    final SocialActivity activity;

    public OfferClickListener(SocialActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.adsManager.showInterstitialAd(activity, new interstitial.AdCallback(6,this,v));
    }
    // Called from the interstitial ad callback once the ad is done
    public static void runClickAction(OfferClickListener clickListener, View rootview){
        clickListener.openLinkAndReenable(rootview);
    }

    private void openLinkAndReenable(View rootview){
        activity.openOfferLink(rootview, activity.link);
        // enable the button after 3 seconds (3000 milliseconds)
        Handler handler=new Handler();
        handler.postDelayed(new DelayedEnableTask(this), 3000);
    }

}
