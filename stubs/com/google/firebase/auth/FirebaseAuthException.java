// Stand-in for Firebase Auth (com.google.firebase.auth), which is not served here.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

// The failure a sign-in, sign-up or reset task ends with.
public class FirebaseAuthException extends FirebaseException {

    /**
     * Takes no error code, unlike Firebase's (code, message) constructor.
     */
    public FirebaseAuthException(String message) {
        super(message);
    }
}
