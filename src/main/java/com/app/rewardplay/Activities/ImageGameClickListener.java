/*
 * Forwards a view click to one of three static ImageGameActivity handlers, picked by kind,
 * together with the activity, the dialog held since construction and the clicked view.
 */
package com.app.rewardplay.Activities;

import android.app.Dialog;
import android.view.View;

public final class ImageGameClickListener implements View.OnClickListener {
    public final int kind;

    public final ImageGameActivity activity;

    public final Dialog dialog;

    public ImageGameClickListener(ImageGameActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 maps to invokeCooldownExit and 1 to invokeEndGameRetry; any other value,
        // including negatives, lands on invokeEndGameExit.
        switch (kind) {
            case 0: {
                ImageGameActivity.invokeCooldownExit(activity, dialog, v);
                break;
            }
            case 1: {
                ImageGameActivity.invokeEndGameRetry(activity, dialog, v);
                break;
            }
            default: {
                ImageGameActivity.invokeEndGameExit(activity, dialog, v);
                break;
            }
        }
    }
}
