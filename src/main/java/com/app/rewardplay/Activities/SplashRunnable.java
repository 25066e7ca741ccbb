/*
 * Runs one of three SplashActivity steps when posted, chosen by the kind given at construction. 0
 * runs the splash delay, 1 the progress loop, and any other value the login-screen step.
 */
package com.app.rewardplay.Activities;

public final class SplashRunnable implements Runnable {
    public final int kind;

    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SplashActivity.deliverSplashDelay(this.activity);
                return;
            case 1:
                SplashActivity.deliverProgressLoop(this.activity);
                return;
            default:
                SplashActivity.deliverLoginScreen(this.activity);
        }
    }
}
