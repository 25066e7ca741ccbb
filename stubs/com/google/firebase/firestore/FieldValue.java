// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here: an in-memory replacement.
package com.google.firebase.firestore;

// A write-time transform: increment adds to the number stored when the write is applied.
public final class FieldValue {
    private final Number operand;

    private FieldValue(Number operand) {
        this.operand = operand;
    }

    /**
     * Only increments exist here, while Firestore's FieldValue also has delete, serverTimestamp
     * and array transforms.
     */
    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    public static FieldValue increment(double d) {
        return new FieldValue(d);
    }

    // Firestore's rule: a missing or non-numeric field counts as 0; two integers add as a long,
    // anything else as a double.
    Object applyTo(Object previous) {
        Number base = previous instanceof Number ? (Number) previous : 0L;
        if (base instanceof Long && operand instanceof Long) {
            return base.longValue() + operand.longValue();
        }
        return base.doubleValue() + operand.doubleValue();
    }
}
