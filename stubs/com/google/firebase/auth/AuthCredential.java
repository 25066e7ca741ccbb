// Stand-in for Firebase Auth (com.google.firebase.auth), which is not served here.
package com.google.firebase.auth;

// A sign-in credential from another provider; here only Google's, carrying its id token.
public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
