package com.app.rewardplay.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 0 handles the Google sign-out result, and any other kind the delete result. Both run on
 * completion, so each handler must check for success itself.
 */
public final class LoginCompleteListener implements OnCompleteListener {
    public final UserCheckListener activity;
    public final int kind;

    public LoginCompleteListener(UserCheckListener activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                UserCheckListener.handleLoginTask(activity, task);
                break;
            default:
                UserCheckListener.handleDeleteResult(activity, task);
                break;
        }
    }
}
