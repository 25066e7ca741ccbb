package com.app.rewardplay.Activities;

/**
 * Callback that receives the mobile number and referral code a user entered.
 */
public interface UserInfoEnteredListener {
    void onUserInfoEntered(String mobile, String referCode);
}
