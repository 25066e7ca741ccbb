package com.app.rewardplay.Activities;

import com.google.firebase.auth.FirebaseUser;

public class UserInfoProvider implements com.app.rewardplay.Activities.UserInfoEnteredListener {
    final FirebaseUser user;
    final com.app.rewardplay.Activities.UserCheckListener listener;

    public UserInfoProvider(com.app.rewardplay.Activities.UserCheckListener listener, FirebaseUser user) {
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void onUserInfoEntered(String mobile, String referCode) {
        listener.activity.updateUserProfile(user,mobile,referCode);
    }
}
