// Stand-in for Firebase Auth (com.google.firebase.auth), which is not served here.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    // The id token names the account (this stand-in reads it as the account's email); the access
    // token adds nothing here. Firebase also refuses a credential without a token.
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // Unlike Firebase, an access token alone is refused here.
        if (idToken == null || idToken.isEmpty()) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential(idToken);
    }
}
