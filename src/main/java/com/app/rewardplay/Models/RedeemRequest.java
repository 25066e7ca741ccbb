/*
 * Firestore-mapped payout request. It records who asked (name, uid), where to pay (method and
 * details), the coins it costs, a date string and a status string. Firestore fills it through the
 * empty constructor and setters. The seven-argument constructor sets every field in one call.
 */
package com.app.rewardplay.Models;

/**
 * A payout request, stored under redeem/{uid}/request.
 * status is "false" while pending and "reject" when refused; anything else is a payout made.
 */
public class RedeemRequest {
    private String paymentMethod;
    private String paymentDetails;
    /**
     * A string rather than a boolean, so a pending request holds the text "false".
     */
    private String status;
    /**
     * Text, not a timestamp. WithdrawalRefreshListener parses it with its SimpleDateFormat to sort
     * newest first.
     */
    private String date;
    private String name;
    private int coins;
    private String uid;

    /**
     * Required for Firestore's toObject mapping.
     */
    public RedeemRequest() {
    }

    public RedeemRequest(String paymentMethod, String paymentDetails, String status, String date,
                         String name, int coins, String uid) {
        this.paymentMethod = paymentMethod;
        this.paymentDetails = paymentDetails;
        this.status = status;
        this.date = date;
        this.name = name;
        this.coins = coins;
        this.uid = uid;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    // The UPI id (or Paytm number) the payout goes to
    public String getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(String paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // The coins the request takes from the balance
    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
