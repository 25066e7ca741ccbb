// Stand-in for Firebase Storage (com.google.firebase.storage), which is not served here.
// The app only takes the instance and never uploads or downloads anything.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        // Returns one fixed object with no Firebase app, unlike Firebase Storage, which throws
        // when no default app is initialized.
        return INSTANCE;
    }
}
