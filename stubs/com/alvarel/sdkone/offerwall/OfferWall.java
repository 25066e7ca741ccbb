// Stand-in for the offerwall SDK (com.alvarel.sdkone, not served): OfferWall, its entry point.
package com.alvarel.sdkone.offerwall;

import android.app.Activity;

import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.OfferWallListener;
import com.alvarel.sdkone.offerwall.models.Reward;

/**
 * No wall is shown and no offer is completed: launching opens and closes at once. Rewards come from
 * the SDK's server in the real thing, so here only deliverReward hands one to the last listener.
 */
public class OfferWall {
    private static OfferWallListener listener;

    public static void init(OfferWallConfig config, OfferWallInitListener initListener) {
        initListener.onInitSuccess();
    }

    public static void launch(Activity activity, OfferWallListener offerWallListener) {
        listener = offerWallListener;
        offerWallListener.onOfferWallShowed();
        offerWallListener.onOfferWallClosed();
    }

    // A test's stand-in for an offer completed on the wall: the launched listener gets the reward.
    public static void deliverReward(Reward reward) {
        listener.onRewardClaimed(reward);
    }
}
