package com.app.rewardplay.Activities;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ViewTouchDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return BallGameActivity.handleControlTouch((BallGameActivity) this.target, view, motionEvent);
            default:
                g3.i_2 handler = (g3.i_2) this.target;
                if (motionEvent.getAction() == 1) {
                    long diff = System.currentTimeMillis() - handler.o;
                    if (!(diff >= 0 && diff <= 300)) {
                        handler.m = false;
                    }
                    handler.u();
                    handler.m = true;
                    handler.o = System.currentTimeMillis();
                }
                return false;
        }
    }
}
