/*
 * Carries one progress value and the splash activity so the static
 * SplashActivity.deliverProgressUpdate gets both when the runnable is executed. The kind field is
 * stored but does not change what run does.
 */
package dispatch;

import com.app.rewardplay.Activities.SplashActivity;

// Posts one splash progress step to the UI thread.
public final class ProgressRunnable implements Runnable {
    public final int progress;
    public final int kind;
    public final SplashActivity activity;

    public ProgressRunnable(int progress, int kind, SplashActivity activity) {
        this.progress = progress;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 1 (the splash progress bar) is the only kind the app posts.
        SplashActivity.deliverProgressUpdate(this.activity, this.progress);
    }
}
