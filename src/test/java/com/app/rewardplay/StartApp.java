/*
 * Drives a cold start of the app under Robolectric and reports what the user would first see.
 * launch sets up the launcher activity, then alternates running the main looper with short real
 * sleeps until that activity records a started intent. It builds and sets up the activity that
 * intent names, passing the same intent, and returns it. describe and collect then walk that
 * screen's views depth-first into text lines. The test only prints the result and asserts nothing.
 */
package com.app.rewardplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.rewardplay.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start under Robolectric: launches the manifest's launcher, SplashActivity, runs its looper until the next
 * screen is started, opens that screen and prints its name and the texts it shows.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the splash and returns the screen it opens (null if it opened none within 10 s). */
    public static Activity launch() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its start-up
        // code has run before polling begins.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // the progress runs on its own thread and posts to the main looper: let both run
        for (int i = 0; i < 200 && next == null; i++) {
            // At most 200 rounds, each moving the looper's clock 50 ms, give the 10 s of looper
            // time the javadoc names. The 20 ms sleeps add at most 4 s of real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            // getNextStartedActivity takes the intent off the shadow's queue, so it is kept in
            // next; null means nothing was started yet.
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) return null;
        // The class is resolved by name from the intent's component and built with that same
        // intent, so its extras reach the new screen. A class that is not an Activity fails
        // asSubclass with a ClassCastException.
        Activity screen = (Activity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // One more idle runs what the new screen posted during setup, so describe sees its settled
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The activity's name, then each shown text, one a line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, so returning here skips its children
        // as well.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Only an empty EditText falls back to its hint; any other TextView gives its own
            // text. An empty field with the hint "Email" adds "  Email", and a TextView with no
            // text adds nothing.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) out.append("  ").append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so lines follow the tree in depth-first
            // pre-order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        // The test passes whether or not a screen opened; it fails only if launch throws.
        System.out.println(screen == null ? "The splash opened no screen." : describe(screen));
    }
}
