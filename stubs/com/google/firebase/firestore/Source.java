// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here: an in-memory replacement.
package com.google.firebase.firestore;

// Where a read comes from; the one in-memory store stands for both.
public enum Source {
    /**
     * Firestore also has DEFAULT.
     */
    SERVER,
    CACHE
}
