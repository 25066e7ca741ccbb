// Stand-in for Cloud Firestore (com.google.firebase.firestore), which is not served here: an in-memory replacement.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// The documents of one collection that pass every equality filter.
public class Query {
    final FirebaseFirestore db;
    final String path;
    private final Map<String, Object> equalities;

    Query(FirebaseFirestore db, String path, Map<String, Object> equalities) {
        this.db = db;
        this.path = path;
        this.equalities = equalities;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new HashMap<>(equalities);
        // A second filter on the same field replaces the first here, while Firestore keeps both,
        // so unequal values match nothing.
        more.put(field, FirebaseFirestore.toStored(value));
        return new Query(db, path, more);
    }

    public Task<QuerySnapshot> get() {
        if (FirebaseFirestore.readsFail) {
            return Tasks.forException(FirebaseFirestore.unavailable());
        }
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        String prefix = path + "/";
        // '0' follows '/', so this range holds every path under the collection.
        for (Map.Entry<String, Map<String, Object>> entry : db.documents.subMap(prefix, path + "0").entrySet()) {
            String id = entry.getKey().substring(prefix.length());
            // Deeper paths belong to sub-collections.
            if (!id.contains("/") && matches(entry.getValue())) {
                found.add(new QueryDocumentSnapshot(id, entry.getValue()));
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }

    private boolean matches(Map<String, Object> document) {
        for (Map.Entry<String, Object> equality : equalities.entrySet()) {
            if (!document.containsKey(equality.getKey())) {
                return false;
            }
            Object stored = document.get(equality.getKey());
            Object wanted = equality.getValue();
            // Firestore compares numbers by value, so 5 matches 5.0.
            boolean equal = stored instanceof Number && wanted instanceof Number
                    ? ((Number) stored).doubleValue() == ((Number) wanted).doubleValue()
                    : Objects.equals(stored, wanted);
            // Timestamps compare by identity here, since this Timestamp has no equals, so a date
            // filter never matches.
            if (!equal) {
                return false;
            }
        }
        return true;
    }
}
