/*
 * Keeps the document reference and the caller's completion listener for one read. When that read
 * fails, the static FirestoreRepository.onFetchFailure receives both along with the exception.
 */
package com.app.rewardplay.Activities;

import app.firestore.FirestoreRepository;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentReference;

// A failed cache read falls back to the server.
public final class NoticeFailureListener implements OnFailureListener {
    public final int kind;
    public final DocumentReference ref;
    /**
     * Raw listener type, handed on unchanged to onFetchFailure.
     */
    public final OnCompleteListener listener;

    public NoticeFailureListener(int kind, DocumentReference ref, OnCompleteListener listener) {
        this.kind = kind;
        this.ref = ref;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception e) {
        // Kind 1 (the cache-first fetch) is the only kind the app constructs.
        FirestoreRepository.onFetchFailure(this.ref, this.listener, e);
    }
}
