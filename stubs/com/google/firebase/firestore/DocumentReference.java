// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here: an in-memory replacement.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore db;
    final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        if (FirebaseFirestore.readsFail) {
            return Tasks.forException(FirebaseFirestore.unavailable());
        }
        return Tasks.forResult(new DocumentSnapshot(getId(), db.documents.get(path)));
    }

    // The one in-memory store is both the cache and the server, so every source reads it.
    public Task<DocumentSnapshot> get(Source source) {
        return get();
    }

    // A Map or a POJO; replaces the whole document.
    public Task<Void> set(Object data) {
        return db.batch().set(this, data).commit();
    }

    // Field-value pairs; fails when the document does not exist.
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        // A dotted name is kept as one key, while Firebase's update writes the nested field.
        data.put(field, value);
        // A trailing name without a value is dropped here, while Firebase throws
        // IllegalArgumentException on an odd count.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return db.batch().update(this, data).commit();
    }

    public Task<Void> delete() {
        return db.batch().delete(this).commit();
    }
}
