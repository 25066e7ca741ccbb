// Stand-in for Firebase Auth (com.google.firebase.auth), which is not served here.
package com.google.firebase.auth;

// One sign-in provider linked to a user.
public interface UserInfo {
    String getProviderId();
}
