package app.protobuf;

import com.google.protobuf.y_2;

public abstract class ExtensionRegistryHolder {
    /**
     * Volatile, so a replacement registry is seen by every thread without locking.
     */
    public static volatile y_2 globalRegistry = y_2.a();
}
