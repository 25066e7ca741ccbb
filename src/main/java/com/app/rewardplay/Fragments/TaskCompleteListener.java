package com.app.rewardplay.Fragments;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public final HomeFragment owner;
    public final int kind;

    public TaskCompleteListener(HomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Kind 0 goes to the marquee handler. Every other value, including the 1 passed by
        // loadUserData, falls through to the user-data handler.
        switch (kind) {
            case 0:
                HomeFragment.handleMarqueeResult(owner, task);
                return;
            default:
                HomeFragment.handleUserDataResult(owner, task);
                return;
        }
    }
}
