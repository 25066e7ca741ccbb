package com.app.rewardplay.Activities;

import com.app.rewardplay.GoogleAdsManager.AdCompleteCallback;

// Shared ad-completion callback: kind 0 grants the quiz bonus, any other kind selects a redeem plan
public final class MultiActionListener
        implements AdCompleteCallback {

    public final Object target;
    public final int code;
    public final int kind;

    /**
     * code is the value passed to the quiz or plan handler.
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
                ((QuizActivity) target).grantCorrectBonus(code);
                break;
            default:
                PlanLongClickListener.runPlanSelection((PlanLongClickListener) target, code);
                break;
        }
    }
}
