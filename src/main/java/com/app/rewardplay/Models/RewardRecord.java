/*
 * Coin-history row holding an int amount, a title and a date string. The three-argument
 * constructor builds a full entry, and the empty one lets Firestore fill it through setters.
 */
package com.app.rewardplay.Models;

/**
 * One entry of a user's coin history, stored under Coins History/{uid}/History.
 * Firestore maps it through the no-argument constructor and the getters and setters.
 */
public class RewardRecord {
    private int coins;
    private String title;
    private String date;

    /**
     * Without this constructor toObject cannot build the class.
     */
    public RewardRecord() {
    }

    public RewardRecord(int coins, String title, String date) {
        this.coins = coins;
        this.title = title;
        this.date = date;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // dd-MM-yy as the writers format it
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
