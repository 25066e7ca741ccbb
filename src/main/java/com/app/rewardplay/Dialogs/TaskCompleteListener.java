package com.app.rewardplay.Dialogs;

import android.app.Activity;
import android.content.Context;

import app.firestore.FirestoreRepository;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

// Shared completion listener; the kind selects which callback receives the finished task
public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Target and argument are untyped; what they must be depends on kind.
     */
    public TaskCompleteListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 0 finishes a logout, and any other value goes to
        // the repository fetch callback. Objects that do not match the kind make the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                LogoutDialog.onLogoutComplete((Context) this.target, (Activity) this.argument, task);
                return;
            default:
                FirestoreRepository.onFetchComplete((OnCompleteListener) this.target, (DocumentReference) this.argument, task);
                return;
        }
    }
}
