package com.app.rewardplay.Activities;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;
import com.google.firebase.firestore.core.FirestoreClient;

import app.firestore.FirestoreRepository;
import app.firestore.ResultCallback;

/**
 * One failure listener serves four unrelated owners, and kind decides how target is cast. Kind 0
 * expects a PromoCode, 1 a DefaultTokenRefresher, 2 a TaskCompletionSource, and any other kind a
 * ResultCallback.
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
                PromoCode.onApplyPromoFailed((PromoCode) target, e);
                break;
            case 1:
                DefaultTokenRefresher.a((DefaultTokenRefresher) target, e);
                break;
            case 2:
                FirestoreClient.f((TaskCompletionSource) target, e);
                break;
            default:
                FirestoreRepository.onUpdateCollectionsFailure((ResultCallback) target, e);
                break;
        }
    }
}
