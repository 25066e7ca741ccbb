// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here: an in-memory replacement.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;

public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, new HashMap<>());
    }

    public DocumentReference document(String documentPath) {
        // The id is not checked and is joined as is, while Firebase throws
        // IllegalArgumentException for an empty id.
        return new DocumentReference(db, path + "/" + documentPath);
    }

    // A new document with a random 20-character id, as Firestore makes them.
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return document(id.toString());
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        Task<Void> set = reference.set(data);
        return set.isSuccessful() ? Tasks.forResult(reference) : Tasks.forException(set.getException());
    }
}
