/*
 * Firestore-mapped user account. It holds identity fields, the coin balance, one int counter per
 * game and several status flags. Firestore fills it through the empty constructor and setters. The
 * seventeen-argument constructor sets everything at once, so when a field is added its parameter
 * order needs the same care.
 */
package com.app.rewardplay.Models;

/**
 * The user document, User Accounts/{uid}. Its bean properties are the document's field names,
 * which the screens also read and update directly (coins, spins, scratch, guessChance, flips,
 * redeemStatus, youtubeStatus, telegramStatus ...).
 */
public class UserProfile {
    /**
     * The property names are the stored field names, so renaming one moves it to a new key and
     * leaves existing documents' values unread.
     */
    private String name;
    private String email;
    private String password;
    private String mobile;
    private String profile;
    private String referCode;
    /**
     * A String, not a boolean, so it is compared against the text "true" or "false".
     */
    private String redeemStatus;
    private String usedReferCode;
    /**
     * A whole number of coins. ReferActivity converts it to text for its coins view.
     */
    private int coins;
    /**
     * Plain int counters. A document lacking one of these fields leaves it at 0.
     */
    private int spins;
    private int scratch;
    private int guessChance;
    private int flips;
    /**
     * Primitive booleans default to false, so an account missing these fields reads as not yet
     * paid and not referred.
     */
    private boolean youtubeStatus;
    private boolean telegramStatus;
    private boolean validReferral;
    private String uid;

    /**
     * Used by toObject, as in ReferActivity's load.
     */
    public UserProfile() {
    }

    /**
     * Arguments follow the field order. coins, spins, scratch, guessChance and flips are adjacent
     * ints, so swapping two still compiles.
     */
    public UserProfile(String name, String email, String password, String mobile,
                       String profile, String referCode, String redeemStatus, String usedReferCode,
                       int coins, int spins, int scratch, int guessChance,
                       int flips, boolean youtubeStatus, boolean telegramStatus, boolean validReferral,
                       String uid) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.mobile = mobile;
        this.profile = profile;
        this.referCode = referCode;
        this.redeemStatus = redeemStatus;
        this.usedReferCode = usedReferCode;
        this.coins = coins;
        this.spins = spins;
        this.scratch = scratch;
        this.guessChance = guessChance;
        this.flips = flips;
        this.youtubeStatus = youtubeStatus;
        this.telegramStatus = telegramStatus;
        this.validReferral = validReferral;
        this.uid = uid;
    }

    // Display name
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    // Always null: Firebase Auth keeps the password, the document never does
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    // Photo URL (null when the account has none)
    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    // This user's own code, which friends enter
    public String getReferCode() {
        return referCode;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    // "false" until the first redeem request, then "true"
    public String getRedeemStatus() {
        return redeemStatus;
    }

    public void setRedeemStatus(String redeemStatus) {
        this.redeemStatus = redeemStatus;
    }

    // The friend's code this user signed up with, or null
    public String getUsedReferCode() {
        return usedReferCode;
    }

    public void setUsedReferCode(String usedReferCode) {
        this.usedReferCode = usedReferCode;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getSpins() {
        return spins;
    }

    public void setSpins(int spins) {
        this.spins = spins;
    }

    public int getScratch() {
        return scratch;
    }

    public void setScratch(int scratch) {
        this.scratch = scratch;
    }

    public int getGuessChance() {
        return guessChance;
    }

    public void setGuessChance(int guessChance) {
        this.guessChance = guessChance;
    }

    public int getFlips() {
        return flips;
    }

    public void setFlips(int flips) {
        this.flips = flips;
    }

    // true once the YouTube task has paid
    public boolean getYoutubeStatus() {
        return youtubeStatus;
    }

    public void setYoutubeStatus(boolean youtubeStatus) {
        this.youtubeStatus = youtubeStatus;
    }

    // true once the Telegram task has paid
    public boolean getTelegramStatus() {
        return telegramStatus;
    }

    public void setTelegramStatus(boolean telegramStatus) {
        this.telegramStatus = telegramStatus;
    }

    // true when usedReferCode matched another user
    public boolean getValidReferral() {
        return validReferral;
    }

    public void setValidReferral(boolean validReferral) {
        this.validReferral = validReferral;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
