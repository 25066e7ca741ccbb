/*
 * Reads and writes one Firestore document per collection, keyed by the signed-in user's UID. Reads
 * try the local cache first and fall back to a server read delivered to the same listener.
 * Single-collection writes are rebuilt into a fresh batch for each attempt, retried up to three
 * times, then reported through a retry dialog and the ResultCallback. Multi-collection writes go
 * out as one atomic batch with no retries, and CommitSuccessListener routes each success back to a
 * static handler here.
 */
package app.firestore;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.rewardplay.Activities.FailureDispatcher;
import com.app.rewardplay.Activities.NoticeFailureListener;
import com.app.rewardplay.Dialogs.TaskCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.WriteBatch;

import listeners.CancelClickListener;

import java.util.Map;
import java.util.function.Supplier;

public class FirestoreRepository {

    // Firestore instance for database operations
    public final FirebaseFirestore db;

    /**
     * Initializes the Firestore instance with local persistence enabled.
     */
    public FirestoreRepository() {
        // Persistence has to be configured before the instance serves any read or write, because
        // Firestore rejects settings changes once it is in use; it is what lets cache reads find
        // documents offline.
        db = FirebaseFirestore.getInstance();

        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(true)
                .build();
        db.setFirestoreSettings(settings);
    }

    /**
     * Handles completion of the cache fetch; falls back to the server when no cached document exists.
     */
    public static void onFetchComplete(OnCompleteListener onCompleteListener, DocumentReference userRef, Task task) {
        // A cached document is used only when the read succeeded and the snapshot exists; a failed
        // read or a missing document leads to a server read whose result goes to the same listener
        // instead.
        if (task.isSuccessful() && task.getResult() != null && ((DocumentSnapshot) task.getResult()).exists()) {
            onCompleteListener.onComplete(task);
        } else {
            userRef.get(Source.SERVER).addOnCompleteListener(onCompleteListener);
        }
    }

    /**
     * Static handler for fallback server fetch upon cache retrieval failure.
     */
    public static void onFetchFailure(DocumentReference userRef, OnCompleteListener onCompleteListener, Exception e) {
        // The exception is ignored: any cache-read failure, including a document not held locally,
        // is answered with a server read.
        userRef.get(Source.SERVER).addOnCompleteListener(onCompleteListener);
    }

    /**
     * Static handler for the success of a multi-collection update.
     */
    public static void onUpdateCollectionsSuccess(ResultCallback resultCallback, Void unused) {
        if (resultCallback != null) {
            resultCallback.onSuccess("All collections updated successfully!");
        }
    }

    /**
     * Static bridging logic for failure propagation from multiple-commit operations.
     */
    public static void onUpdateCollectionsFailure(ResultCallback resultCallback, Exception e) {
        if (resultCallback != null) {
            resultCallback.onFailure(e);
        }
    }

    /**
     * Handles modal button action to initiate a dialog dismissal and retry attempt.
     */
    public static void onRetryClicked(FirestoreRepository repo, Supplier<WriteBatch> batches, Context context, ResultCallback callback, SweetAlertDialog dialog) {
        // The dialog closes before the new attempt, and the retry budget restarts at 3, so each
        // press allows up to four more commits.
        dialog.dismissWithAnimation();
        repo.attemptCommit(batches, context, callback, 3);
    }

    /**
     * Gets the current authenticated user's UID.
     * @return UID string or null.
     */
    public String getCurrentUserId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Null means nobody is signed in; callers stop on it because the UID is the document ID in
        // every collection.
        return (user != null) ? user.getUid() : null;
    }

    /**
     * Dispatches the success notification for a single batch commit.
     */
    public static void onBatchCommitSuccess(ResultCallback callback, Void unused) {
        if (callback != null) {
            callback.onSuccess("Batch data updated successfully!");
        }
    }

    /**
     * Internal helper to commit a batch with modal error handling.
     * Retries the given number of times before showing an error dialog.
     * A batch is spent by its first commit, even a failed one, so each attempt commits a fresh one.
     */
    private void attemptCommit(Supplier<WriteBatch> batches, Context context, ResultCallback callback, int retries) {
        // The supplier is called once per attempt so no committed batch is reused. Starting at 3,
        // failures count 3, 2, 1, 0; only the fourth consecutive failure, at 0, reaches the
        // dialog, and the recursion ends there.
        batches.get().commit()
                .addOnSuccessListener(new CommitSuccessListener(callback, 1))
                .addOnFailureListener(e -> {
                    if (retries > 0) {
                        // Retry silently in background
                        attemptCommit(batches, context, callback, retries - 1);
                    } else {
                        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                        pDialog.setTitleText("Update Failed");
                        pDialog.setContentText("Failed to update data. Please check your connection and try again.");
                        pDialog.setConfirmText("Retry");
                        pDialog.setConfirmClickListener(sweetAlertDialog -> onRetryClicked(this, batches, context, callback, sweetAlertDialog));
                        pDialog.setCancelText("Cancel");
                        pDialog.setCancelClickListener(new CancelClickListener());
                        pDialog.show();

                        // Failure is reported when the dialog appears, so if the user taps Retry
                        // and that commit succeeds, the same callback also receives onSuccess.
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
                });
    }

    /**
     * Fetches data from a specific collection using a "Cache-First" approach.
     */
    public void fetchCollectionData(String collectionName, OnCompleteListener<DocumentSnapshot> onCompleteListener) {
        String uid = getCurrentUserId();
        // With no signed-in user this returns without ever calling the listener.
        if (uid == null) return;

        DocumentReference userRef = db.collection(collectionName).document(uid);
        
        // Reading with Source.CACHE fails rather than using the network when the document is not
        // cached locally.
        userRef.get(Source.CACHE)
            .addOnCompleteListener(new TaskCompleteListener(3, onCompleteListener, userRef))
            .addOnFailureListener(new NoticeFailureListener(1, userRef, onCompleteListener));
    }

    /**
     * Updates data in a specific collection for the current user.
     */
    public void updateCollectionData(Context context, String collectionName, Map<String, Object> data, ResultCallback callback) {
        String uid = getCurrentUserId();
        if (uid == null) {
            // Unlike the fetch path, a missing user is reported to the callback rather than
            // dropped.
            if (callback != null) callback.onFailure(new Exception("No user is signed in."));
            return;
        }

        // update calls need this document to exist already; if it does not, the whole commit
        // fails.
        DocumentReference userRef = db.collection(collectionName).document(uid);

        // The lambda reads data each time it runs, so the map must stay usable until the last
        // retry, and changes made between attempts appear in later batches.
        Supplier<WriteBatch> batches = () -> {
            WriteBatch batch = db.batch();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // Listed keys replace the stored value; any other number is added to the field, so
                // {"coins": 5} turns a stored 10 into 15.
                if (value instanceof Number) {
                    // Static data points that should be overwritten instead of incremented
                    if ("spins".equals(key) || "flips".equals(key) || "scratch".equals(key) || 
                        "guessChance".equals(key) || "time".equals(key) || "time2".equals(key) || 
                        "time3".equals(key) || "time4".equals(key) || "time5".equals(key) || "redeemStatus".equals(key)) {
                        batch.update(userRef, key, value);
                    } else {
                        // The delta is always converted to double, so an integer 5 is applied as
                        // 5.0.
                        double d = ((Number) value).doubleValue();
                        batch.update(userRef, key, FieldValue.increment(d));
                    }
                } else {
                    // Handle other types (Boolean, String, etc.) as simple updates
                    if (value instanceof Boolean) {
                        batch.update(userRef, key, value);
                    } else {
                        batch.update(userRef, key, value);
                    }
                }
            }
            return batch;
        };

        attemptCommit(batches, context, callback, 3);
    }

    /**
     * Updates data in multiple collections simultaneously for the current user.
     */
    public void updateMultipleCollectionsData(Map<String, Map<String, Object>> dataByCollection, ResultCallback callback) {
        String uid = getCurrentUserId();
        if (uid == null) {
            if (callback != null) callback.onFailure(new Exception("No user is signed in."));
            return;
        }

        // All collection updates share one batch, so either every document is written or none is.
        WriteBatch batch = db.batch();
        
        for (Map.Entry<String, Map<String, Object>> collectionEntry : dataByCollection.entrySet()) {
            String collectionName = collectionEntry.getKey();
            Map<String, Object> data = collectionEntry.getValue();
            
            DocumentReference docRef = db.collection(collectionName).document(uid);
            // Each inner map overwrites the named fields as given; no increment handling applies
            // here, unlike updateCollectionData.
            batch.update(docRef, data);
        }

        // This commit is neither retried nor followed by a dialog; kind 0 routes success to
        // onUpdateCollectionsSuccess.
        batch.commit()
                .addOnSuccessListener(new CommitSuccessListener(callback, 0))
                .addOnFailureListener(new FailureDispatcher(callback, 3));
    }
}
