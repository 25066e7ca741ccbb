// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here: an in-memory replacement.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

// The failure a write task ends with, e.g. an update of a missing document.
public class FirebaseFirestoreException extends FirebaseException {

    /**
     * Takes no Code and has no getCode, unlike Firestore's exception.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
