package com.app.rewardplay.Activities;

import com.google.android.gms.tasks.OnFailureListener;

import app.firestore.FirestoreRepository;
import app.firestore.ResultCallback;

/**
 * One failure listener serves two unrelated owners, and kind decides how target is cast. Kind 0
 * expects a PromoCode, and any other kind a ResultCallback.
 */
public final class FailureDispatcher implements OnFailureListener {
    public final int kind;

    public final Object target;

    public FailureDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0:
                ((PromoCode) target).onPromoFetchFailed(e);
                break;
            default:
                FirestoreRepository.onUpdateCollectionsFailure((ResultCallback) target, e);
                break;
        }
    }
}
