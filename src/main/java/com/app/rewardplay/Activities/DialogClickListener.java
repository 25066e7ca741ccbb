package com.app.rewardplay.Activities;

import android.app.Dialog;
import android.view.View;

import snackbar.BaseTransientBottomBar;
import snackbar.Snackbar;

/**
 * Kind 0 routes a dialog click to BallGameActivity, and any other kind runs a snackbar action.
 * Target and payload must match the casts for that kind.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DialogClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) payload;
                BallGameActivity gameActivity = (BallGameActivity) target;
                BallGameActivity.handleDialogClick(gameActivity, dialog, v);
                break;
            }
            default: {
                BaseTransientBottomBar snackbar = (Snackbar) target;
                ((ViewClickDispatcher) payload).onClick(v);
                snackbar.dispatchDismiss(1);
                break;
            }
        }
    }
}
