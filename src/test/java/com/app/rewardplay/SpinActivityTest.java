/*
 * Tests the spin wheel. Each spin credits the slice the wheel stops on and uses one of five spins,
 * and the button re-enables after a cool-down. With no spins left the wheel waits an hour from
 * timer/{uid}.time, and a spin starts the wheel sound. The credited slice is worked out from the
 * wheel's final rotation, so the test never needs the random stop point.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.app.rewardplay.Activities.SpinActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {
    /**
     * Coins per slice, indexed as sliceUnderPointer returns them, with slice 0 at the top.
     */
    private static final long[] SLICE_COINS = {1, 3, 5, 7, 9, 11, 13, 0};
    private String uid;

    @Before
    public void setUp() {
        TestSupport.reset();
        uid = TestSupport.signInUser(50);
    }

    // Slice i is drawn i * 45 degrees clockwise from the top, so the wheel's turn tells which slice stopped there.
    private static int sliceUnderPointer(View wheel) {
        // Java's % keeps the sign of the dividend, so the add-and-mod brings the value into [0,
        // 360): a rotation of 450 gives -450 % 360 = -90, then 270.
        float turned = ((-wheel.getRotation()) % 360f + 360f) % 360f;
        // Rounds to the nearest slice: 270 / 45 = 6 gives slice 6, worth 13, and 350 rounds to 8,
        // which wraps to slice 0.
        return Math.round(turned / 45f) % 8;
    }

    @Test
    public void eachSpinCreditsTheSliceTheWheelStopsOnAndUsesASpin() {
        Activity activity = Robolectric.buildActivity(SpinActivity.class).setup().get();
        TestSupport.idle();
        View spinBtn = activity.findViewById(ViewIds.spinBtn);
        View wheel = activity.findViewById(ViewIds.wheelview);

        long expected = 50;
        // the third spin waits for a rewarded ad instead of an interstitial
        for (int spin = 1; spin <= 3; spin++) {
            spinBtn.performClick();
            // Lets the spin run for 6 s before the rotation is read.
            TestSupport.idleFor(6000);
            expected += SLICE_COINS[sliceUnderPointer(wheel)];
            TestSupport.idle();
            TestSupport.idle();

            DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
            assertEquals(expected, (long) user.getLong("coins"));
            // The user starts with 5 spins and each spin uses one.
            assertEquals(5L - spin, (long) user.getLong("spins"));
            assertFalse(spinBtn.isEnabled());
            // The button stays disabled after the credit and is enabled again after 11 more
            // seconds.
            TestSupport.idleFor(11000);
            assertTrue(spinBtn.isEnabled());
        }
    }

    @Test
    public void withNoSpinsLeftTheWheelWaitsAnHourFromTheLastSpin() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // No spins are left and the last spin was 59 minutes ago, so one minute of waiting remains
        // and the timer reads "00:5…".
        db.collection("User Accounts").document(uid).update("spins", 0L);
        db.collection("timer").document(uid)
                .set(Collections.singletonMap("time", System.currentTimeMillis() - 59 * 60 * 1000L));
        Activity activity = Robolectric.buildActivity(SpinActivity.class).setup().get();
        TestSupport.idleFor(1000);
        View spinBtn = activity.findViewById(ViewIds.spinBtn);

        assertFalse(spinBtn.isEnabled());
        assertTrue(((TextView) activity.findViewById(ViewIds.spintimer)).getText().toString().startsWith("Please Wait till 00:5"));

        // 61 s covers the remaining minute, after which the spins are back at 5 and the button is
        // enabled.
        TestSupport.idleFor(61000);
        assertEquals(5L, (long) TestSupport.doc("User Accounts", uid).getLong("spins"));
        assertTrue(spinBtn.isEnabled());
    }

    @Test
    public void aSpinPlaysTheWheelSound() throws Exception {
        Activity activity = Robolectric.buildActivity(SpinActivity.class).setup().get();
        TestSupport.idle();
        activity.findViewById(ViewIds.spinBtn).performClick();

        // Reads the activity's mp field by reflection to check that its MediaPlayer is playing.
        Field wheelSound = SpinActivity.class.getDeclaredField("mp");
        wheelSound.setAccessible(true);
        assertTrue(((MediaPlayer) wheelSound.get(activity)).isPlaying());
    }
}
