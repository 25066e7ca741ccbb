/*
 * Routes a finished Firestore document read back into ScratchCardActivity by calling the static
 * handler that matches kind. The activity and kind are fixed when the listener is built, so each
 * instance serves one read.
 */
package com.app.rewardplay.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Firestore fetch results of the scratch card screen. Kind 0 handles loaded coins, 1 the start-up
 * check of remaining scratches, and 2 the cooldown timer.
 */
public final class FetchCallback implements OnCompleteListener<DocumentSnapshot> {
    public final ScratchCardActivity activity;
    public final int kind;

    public FetchCallback(ScratchCardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        // Only 0 and 1 are matched here. Kind 2, and any other value, falls to the default branch
        // and reaches the timer handler.
        switch (kind) {
            case 0:
                ScratchCardActivity.onLoadCoinsResult(activity, task);
                break;
            case 1:
                ScratchCardActivity.onStartCallResult(activity, task);
                break;
            default:
                ScratchCardActivity.onResetTimer2Result(activity, task);
                break;
        }
    }
}
