/*
 * Routes a Play services task failure to one of two static CheckInActivity handlers, chosen by
 * kind, passing along the activity, the dialog captured at construction and the exception.
 */
package com.app.rewardplay.Activities;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnFailureListener;

public final class CheckInFailureListener implements OnFailureListener {
    public final int kind;

    public final CheckInActivity activity;

    public final SweetAlertDialog dialog;

    public CheckInFailureListener(CheckInActivity activity, SweetAlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Exception error) {
        // Kind 0 goes to handleRewardFailure; every other value, not just 1, falls through to
        // onDailyCheckFailure.
        switch (kind) {
            case 0:
                CheckInActivity.handleRewardFailure(activity, dialog, error);
                break;
            default:
                CheckInActivity.onDailyCheckFailure(activity, dialog, error);
                break;
        }
    }
}
