// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here: an in-memory replacement.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

// Writes applied all together on commit, or not at all.
public class WriteBatch {
    private final FirebaseFirestore db;
    // Each write changes a copy of the documents and answers the path of a document it needed
    // but found missing, or null.
    private final List<Function<Map<String, Map<String, Object>>, String>> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore db) {
        this.db = db;
    }

    // Replaces the whole document.
    public WriteBatch set(DocumentReference documentRef, Object data) {
        Map<String, Object> fields = FirebaseFirestore.fieldsOf(data);
        // Adding a write after commit is allowed here, while Firestore throws
        // IllegalStateException.
        writes.add(docs -> {
            docs.put(documentRef.path, apply(new HashMap<>(), fields));
            return null;
        });
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value) {
        return update(documentRef, Collections.singletonMap(field, value));
    }

    // Changes the given fields of a document that must exist.
    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        Map<String, Object> fields = FirebaseFirestore.fieldsOf(data);
        writes.add(docs -> {
            Map<String, Object> old = docs.get(documentRef.path);
            if (old == null) {
                return documentRef.path;
            }
            docs.put(documentRef.path, apply(new HashMap<>(old), fields));
            return null;
        });
        return this;
    }

    public WriteBatch delete(DocumentReference documentRef) {
        writes.add(docs -> {
            docs.remove(documentRef.path);
            return null;
        });
        return this;
    }

    public Task<Void> commit() {
        // As in Firestore, a batch is spent by its first commit.
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
        committed = true;
        if (FirebaseFirestore.writesFail) {
            return Tasks.forException(FirebaseFirestore.unavailable());
        }
        // Stored documents are never changed in place, so a copy of the index is a snapshot to write on.
        Map<String, Map<String, Object>> docs = new TreeMap<>(db.documents);
        for (Function<Map<String, Map<String, Object>>, String> write : writes) {
            String missing = write.apply(docs);
            if (missing != null) {
                return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + missing));
            }
        }
        db.documents.clear();
        db.documents.putAll(docs);
        // The task is complete on return, while Firestore finishes the commit asynchronously.
        return Tasks.forResult(null);
    }

    private static Map<String, Object> apply(Map<String, Object> document, Map<String, Object> fields) {
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            Object value = field.getValue();
            // Only top-level transforms are applied, so an increment nested in a map is stored as
            // the FieldValue object itself, unlike Firestore.
            if (value instanceof FieldValue) {
                value = ((FieldValue) value).applyTo(document.get(field.getKey()));
            }
            document.put(field.getKey(), value);
        }
        return document;
    }
}
