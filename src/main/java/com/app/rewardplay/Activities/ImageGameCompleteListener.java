/*
 * Passes a completed task, successful or not, to one of two static ImageGameActivity handlers
 * selected by kind, so those handlers have to inspect the task outcome themselves.
 */
package com.app.rewardplay.Activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ImageGameCompleteListener implements OnCompleteListener {
    public final ImageGameActivity activity;
    public final int kind;

    public ImageGameCompleteListener(ImageGameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // Only kind 0 reaches invokeEligibilityResult; any other value goes to
        // invokeLoadCoinsResult.
        switch (kind) {
            case 0:
                ImageGameActivity.invokeEligibilityResult(activity, task);
                break;
            default:
                ImageGameActivity.invokeLoadCoinsResult(activity, task);
                break;
        }
    }
}
