// Stand-in for the offerwall SDK (com.alvarel.sdkone, not served): Reward, the coins an offer earned.
package com.alvarel.sdkone.offerwall.models;

public class Reward {
    private final float amount;

    // Public so a test can make the reward it delivers through OfferWall.deliverReward.
    public Reward(float amount) {
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }
}
