package com.app.rewardplay.Activities;

import android.os.Handler;

import callbacks.DismissRunnable;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageTask;

/**
 * The four untyped slots change meaning with kind. Kind 0 holds RedeemActivity, Handler,
 * DismissRunnable and SweetAlertDialog. Other kinds hold StorageTask, Continuation,
 * TaskCompletionSource and CancellationTokenSource.
 */
public final class RedeemCompleteListener implements OnCompleteListener {
    public final int kind;

    public final Object target;
    public final Object handler;
    public final Object source;
    public final Object dialog;

    /**
     * Arguments go in the order target, handler, source, dialog, kind. A slot in the wrong
     * position only fails once the task completes, as a ClassCastException.
     */
    public RedeemCompleteListener(Object target, Object handler, Object source, Object dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                DismissRunnable dismissRunnable = (DismissRunnable) source;
                Handler handler = (Handler) this.handler;
                RedeemActivity activity = (RedeemActivity) target;
                RedeemActivity.handleRedeemResult(activity, handler, dismissRunnable, (SweetAlertDialog) dialog, task);
                break;
            }
            default: {
                TaskCompletionSource source = (TaskCompletionSource) this.source;
                CancellationTokenSource dialog = (CancellationTokenSource) this.dialog;
                StorageTask.f((StorageTask) target, (Continuation) this.handler, source, dialog, task);
                break;
            }
        }
    }
}
