/*
 * Sends a finished task to one of two QuizActivity instance methods chosen by kind; the listener
 * fires on success and failure alike.
 */
package com.app.rewardplay.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class QuizCompleteListener implements OnCompleteListener {
    public final QuizActivity activity;
    public final int kind;

    public QuizCompleteListener(QuizActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 0 goes to handleLoadCoinsResult; every other value goes to handleResetTimerResult.
        switch (kind) {
            case 0:
                activity.handleLoadCoinsResult(task);
                break;
            default:
                activity.handleResetTimerResult(task);
                break;
        }
    }
}
