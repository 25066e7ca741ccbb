/*
 * Hands any task failure to UserCheckListener.ignoreFailure; it keeps no fields, so instances
 * carry no state.
 */
package com.app.rewardplay.Activities;

import com.google.android.gms.tasks.OnFailureListener;

public final class LoginFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception error) {
        UserCheckListener.ignoreFailure(error);
    }
}
