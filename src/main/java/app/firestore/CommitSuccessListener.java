/*
 * Forwards a successful Firestore commit to a FirestoreRepository handler chosen by kind, which
 * passes a fixed success message to the stored ResultCallback.
 */
package app.firestore;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Listener for successful Firestore batch commits.
 * Notifies the provided ResultCallback when the batch is committed.
 */
public final class CommitSuccessListener implements OnSuccessListener {
    public final int kind;
    public final ResultCallback callback;

    public CommitSuccessListener(ResultCallback resultCallback, int kind) {
        this.kind = kind;
        this.callback = resultCallback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // Kind 0 selects the multi-collection message; any other value, such as 1, selects the
        // single-batch one. The result is cast to Void because a commit yields no value.
        switch (this.kind) {
            case 0:
                FirestoreRepository.onUpdateCollectionsSuccess(this.callback, (Void) result);
                return;
            default:
                FirestoreRepository.onBatchCommitSuccess(this.callback, (Void) result);
                return;
        }
    }
}
