// Stand-in for Firebase Auth (com.google.firebase.auth), which is not served here.
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {
    }
}
