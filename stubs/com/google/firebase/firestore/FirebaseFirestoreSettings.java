// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here: an in-memory replacement.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {

    private FirebaseFirestoreSettings() {
    }

    public static final class Builder {

        // Nothing to switch: the in-memory store is both the local cache and the server.
        public Builder setPersistenceEnabled(boolean enabled) {
            return this;
        }

        public FirebaseFirestoreSettings build() {
            // Holds no values, while Firestore's settings keep host, SSL and cache options.
            return new FirebaseFirestoreSettings();
        }
    }
}
