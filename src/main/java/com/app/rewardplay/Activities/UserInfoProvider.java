/*
 * Forwards the mobile number and referral code from the user-info dialog into LoginActivity's
 * updateUserProfile, for the user held from the device check.
 */
package com.app.rewardplay.Activities;

import com.google.firebase.auth.FirebaseUser;

public class UserInfoProvider implements UserInfoEnteredListener {
    final FirebaseUser user;
    final UserCheckListener listener;

    public UserInfoProvider(UserCheckListener listener, FirebaseUser user) {
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void onUserInfoEntered(String mobile, String referCode) {
        listener.activity.updateUserProfile(user,mobile,referCode);
    }
}
