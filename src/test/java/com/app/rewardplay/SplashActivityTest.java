/*
 * Checks that launching the app runs the splash progress to 100%, lands on LoginActivity and
 * finishes the splash. A lifecycle callback records every created activity, so the splash can
 * still be inspected after StartApp.launch has moved past it.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.app.rewardplay.Activities.LoginActivity;
import com.app.rewardplay.Activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void progressReachesHundredAndOpensLogin() throws Exception {
        List<Activity> created = new ArrayList<>();
        // Registered before launch so the splash's onCreate is caught, and created.get(0) relies
        // on the splash being the first activity created.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { created.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });

        Activity screen = StartApp.launch();

        assertTrue(screen instanceof LoginActivity);
        SplashActivity splash = (SplashActivity) created.get(0);
        assertEquals("100%", ((TextView) splash.findViewById(ViewIds.progressPercentage)).getText().toString());
        // isFinishing confirms that the splash finished itself after opening login.
        assertTrue(splash.isFinishing());
    }
}
