package com.app.rewardplay.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SpinTaskListener implements OnCompleteListener {
    public final int mode;

    public final SpinActivity activity;

    public SpinTaskListener(SpinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                SpinActivity.handleLoadCoinsResult(this.activity, task);
                return;
            case 1:
                SpinActivity.handleStartCallResult(this.activity, task);
                return;
            default:
                SpinActivity.handleResetTimerResult(this.activity, task);
        }
    }
}
