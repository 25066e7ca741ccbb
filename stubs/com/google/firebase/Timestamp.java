// Stand-in for com.google.firebase.Timestamp (Cloud Firestore SDK), which is not served here.
package com.google.firebase;

import java.util.Date;

/**
 * Unlike Firebase's Timestamp, this has no equals, so two equal instants compare unequal.
 */
public final class Timestamp {
    // Millisecond precision is enough for the app's day arithmetic.
    private final long millis;

    public Timestamp(Date date) {
        this.millis = date.getTime();
    }

    public Date toDate() {
        return new Date(millis);
    }
}
