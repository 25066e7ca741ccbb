/*
 * Immutable value: all three ints are set in the constructor and only read afterwards. That is why
 * there are no setters and no empty constructor.
 */
package com.app.rewardplay.Models;

/**
 * A redeem plan card: the coins it costs, its icon (a drawable id) and the rupees it pays.
 * Built in code only, never read from Firestore.
 */
public class RewardBadge {
    private final int coins;
    private final int icon;
    private final int rupeetext;

    public RewardBadge(int coins, int icon, int rupeetext) {
        this.coins = coins;
        this.icon = icon;
        this.rupeetext = rupeetext;
    }

    public int getCoins() {
        return coins;
    }

    public int getIcon() {
        return icon;
    }

    public int getRupeetext() {
        return rupeetext;
    }
}
