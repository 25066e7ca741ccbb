// Stand-in for the offerwall SDK (com.alvarel.sdkone, not served): OfferWallListener.
package com.alvarel.sdkone.offerwall.models;

public interface OfferWallListener {
    void onOfferWallShowed();

    void onRewardClaimed(Reward reward);

    void onFailed(String errorMessage);

    void onOfferWallClosed();
}
