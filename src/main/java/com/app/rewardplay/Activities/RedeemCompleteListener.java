/*
 * Carries four untyped references into a task completion callback and, for kind 0, casts them back
 * and hands them with the task to RedeemActivity.handleRedeemResult.
 */
package com.app.rewardplay.Activities;

import android.os.Handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The four untyped slots hold RedeemActivity, Handler, the timeout Runnable and SweetAlertDialog.
 */
public final class RedeemCompleteListener implements OnCompleteListener {
    public final int kind;

    /**
     * Each slot must hold the type it is cast to in onComplete, or a ClassCastException is thrown
     * when the task completes rather than at construction.
     */
    public final Object target;
    public final Object handler;
    public final Object source;
    public final Object dialog;

    public RedeemCompleteListener(Object target, Object handler, Object source, Object dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete(Task task) {
        // Only kind 0 does anything; for any other kind the completed task passes without effect.
        switch (kind) {
            case 0: {
                Runnable dismissRunnable = (Runnable) source;
                Handler handler = (Handler) this.handler;
                RedeemActivity activity = (RedeemActivity) target;
                RedeemActivity.handleRedeemResult(activity, handler, dismissRunnable, (SweetAlertDialog) dialog, task);
                break;
            }
        }
    }
}
