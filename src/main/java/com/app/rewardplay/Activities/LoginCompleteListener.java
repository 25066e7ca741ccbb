package com.app.rewardplay.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 0 handles the Google sign-out result, and any other kind the delete result. Both run on
 * completion, so each handler must check for success itself.
 */
public final class LoginCompleteListener implements OnCompleteListener {
    public final UserCheckListener listener;
    public final int kind;

    public LoginCompleteListener(UserCheckListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                UserCheckListener.handleLoginTask(listener, task);
                break;
            default:
                UserCheckListener.handleDeleteResult(listener, task);
                break;
        }
    }
}
