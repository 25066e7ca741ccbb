/*
 * Shows a splash screen. The logo and name slide into place, then after 2.5 seconds a background
 * thread advances a progress bar from 10 to 100 percent in 20 ms steps, posting each value to the
 * UI thread. At 100 it opens LoginActivity and finishes. SplashRunnable and ProgressRunnable carry
 * these steps and reach the private methods through the static deliver methods. Ads are asked to
 * preload before any view is set up.
 */
package com.app.rewardplay.Activities;

import dispatch.ProgressRunnable;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.app.rewardplay.GoogleAdsManager.AdManager;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    private ImageView logo;
    private TextView appName;
    private ProgressBar integratedProgressBar;
    private TextView progressPercentage;

    // Static forwarders to the private progress steps
    public static void deliverProgressLoop(SplashActivity activity) {
        activity.runProgressLoop();
    }

    public static void deliverProgressUpdate(SplashActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    public static void deliverLoginScreen(SplashActivity activity) {
        activity.openLoginScreen();
    }

    public static void deliverSplashDelay(SplashActivity activity) {
        activity.beginProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        // Set the layout first
        setContentView(LayoutIds.activity_splash);
        // Preload Google Ads
        AdManager.getInstance(this).preloadAds();

        // Initialize views
        logo = findViewById(ViewIds.imageView9);
        appName = findViewById(ViewIds.cashplaytext);
        integratedProgressBar = findViewById(ViewIds.integratedProgressBar);
        progressPercentage = findViewById(ViewIds.progressPercentage);

        // Set initial animations, once laid out: until then the views' heights are 0
        logo.post(() -> {
            // The logo drops from one height above its place over 2 s. The name rises from one
            // height below, starting 0.5 s later, so both finish at 2.5 s.
            ObjectAnimator logoAnim = ObjectAnimator.ofFloat(logo, "translationY", -logo.getHeight(), 0);
            logoAnim.setDuration(2000);
            logoAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            logoAnim.start();

            ObjectAnimator nameAnim = ObjectAnimator.ofFloat(appName, "translationY", appName.getHeight(), 0);
            nameAnim.setDuration(2000);
            nameAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            nameAnim.setStartDelay(500);
            nameAnim.start();
        });

        // Delay for animations before showing progress bar
        new Handler().postDelayed(new SplashRunnable(this,0), 2500);
    }

    /**
     * Reached after the 2500 ms delay, which matches the end of the name animation.
     */
    private void beginProgress() {
        simulateProgress();
    }

    private void simulateProgress() {
        // Start a new thread to simulate progress
        new Thread(new SplashRunnable(this,1)).start();
    }

    private void runProgressLoop() {
        // Runs off the main thread: 91 steps from 10 to 100 at 20 ms each take about 1.8 s, and
        // sleeping on the UI thread would freeze the screen. An interrupt is only logged, and the
        // loop carries on.
        for (int i = 10; i <= 100; i++) {
            final int progress = i;
            try {
                Thread.sleep(20); // Simulate work or loading
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Update progress on the main thread
            runOnUiThread(new ProgressRunnable(progress,1,this));

            // Once progress reaches 100%, open the login screen
            if (progress == 100) runOnUiThread(new SplashRunnable(this,2));
        }
    }

    /**
     * Must run on the UI thread because it touches views. For example, 45 sets the bar to 45 and
     * the label to "45%".
     */
    private void updateProgress(int progress) {
        integratedProgressBar.setProgress(progress);
        progressPercentage.setText(progress + "%");
    }

    private void openLoginScreen() {
        // Navigate to LoginActivity
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);
        finish(); // Finish this activity to remove it from the stack
    }
}
