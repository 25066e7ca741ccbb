package com.app.rewardplay.Activities;

/**
 * Callback that receives the name and email a user entered.
 */
public interface UserInfoEnteredListener {
    void onUserInfoEntered(String name, String email);
}
