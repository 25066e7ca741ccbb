/*
 * Routes a finished Task to one of three SpinActivity handlers by the kind set at construction. 0
 * goes to the coins result, 1 to the start-call result, and any other value to the timer result.
 * The task is passed on untouched.
 */
package com.app.rewardplay.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SpinTaskListener implements OnCompleteListener {
    public final int kind;

    public final SpinActivity activity;

    public SpinTaskListener(SpinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                SpinActivity.deliverCoinsResult(this.activity, task);
                return;
            case 1:
                SpinActivity.deliverStartCallResult(this.activity, task);
                return;
            default:
                SpinActivity.deliverTimerResult(this.activity, task);
        }
    }
}
