package com.app.rewardplay.Activities;

import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;

import compat.ViewRegistry;
import runnables.ProgressRunnable;
import sheet.EdgeTouchListener;
import text.StringFormatter;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

// Shared callback: ad completion, task continuation and side sheet state requests
public final class MultiActionListener
        implements com.app.rewardplay.GoogleAdsManager.AdCompleteCallback,
                   Continuation,
                   EdgeTouchListener {

    public final Object target;
    public final int code;
    public final int kind;

    /**
     * What code means depends on the interface. For ads it is the value passed to the quiz or plan
     * handler, for then() it is passed through, and for onEdgeTouch it is the requested sheet
     * state.
     */
    public MultiActionListener(int code, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.code = code;
    }

    @Override
    public void onAdComplete() {
        switch (kind) {
            case 0:
                QuizActivity.onCorrectBonusGranted((QuizActivity) target, code);
                break;
            default:
                RedeemActivity.PlanLongClickListener.selectPlan((RedeemActivity.PlanLongClickListener) target, code);
                break;
        }
    }

    @Override
    public Object then(Task task) {
        return FirebaseAuthCredentialsProvider.a((FirebaseAuthCredentialsProvider) target, code, task);
    }

    @Override
    public boolean onEdgeTouch(View child) {
        SideSheetBehavior behavior = (SideSheetBehavior) target;
        int state = code;
        // dragging (1) and settling (2) may not be requested from outside
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(StringFormatter.concat(new StringBuilder("STATE_"),
                    state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        // Without a live sheet view the state is applied directly.
        Reference viewRef = behavior.p;
        if (viewRef != null && viewRef.get() != null) {
            View sheetView = (View) behavior.p.get();
            ProgressRunnable progressRunnable = new ProgressRunnable(state, 2, behavior);
            ViewParent viewParent = sheetView.getParent();
            // While a layout is pending and the view is attached, the change is posted so it runs
            // after that layout pass instead of in the middle of it.
            if (viewParent != null && viewParent.isLayoutRequested()) {
                WeakHashMap views = ViewRegistry.views;
                if (sheetView.isAttachedToWindow()) {
                    sheetView.post(progressRunnable);
                    return true;
                }
            }
            // Otherwise the change runs immediately on the calling thread.
            progressRunnable.run();
        } else {
            behavior.r(state);
        }
        // Every path that does not throw reports the touch as handled.
        return true;
    }
}
