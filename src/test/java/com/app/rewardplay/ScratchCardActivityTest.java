/*
 * Tests the scratch-card screen by dispatching synthetic touch drags to the card view and checking
 * the coins and scratch count written for the user. It also checks the wait and refill that follow
 * when no scratches are left. Touches are handled synchronously through dispatchTouchEvent, while
 * Firestore writes, ad callbacks and timers run only when TestSupport idles or advances the clock.
 * So each check follows idle or idleFor calls.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.rewardplay.Activities.ScratchCardActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardActivityTest {
    /**
     * Set in setUp for a user who starts with 50 coins.
     */
    private String uid;

    @Before
    public void setUp() {
        TestSupport.reset();
        uid = TestSupport.signInUser(50);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The arguments are downTime, eventTime, action, x, y and metaState, with both times set
        // to now.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool once the view has handled it.
        event.recycle();
    }

    // Drags across every row of the card, left to right and back.
    private static void scratchAll(View card) {
        // Relies on setup() having laid the card out, since a zero size would make every stroke
        // scratch nothing.
        float w = card.getWidth();
        float h = card.getHeight();
        // h / 40 is the centre of the first of the 20 row bands, where the first move begins.
        touch(card, MotionEvent.ACTION_DOWN, 0, h / 40);
        for (int row = 0; row < 20; row++) {
            // This is the row centre: for h = 400, row 0 sits at y = 10 and row 19 at y = 390.
            float y = (row + 0.5f) * h / 20;
            boolean rightward = row % 2 == 0;
            // Alternating direction makes each stroke start where the previous one ended, so the
            // whole gesture is one continuous zigzag.
            touch(card, MotionEvent.ACTION_MOVE, rightward ? 0 : w, y);
            touch(card, MotionEvent.ACTION_MOVE, rightward ? w : 0, y);
        }
        touch(card, MotionEvent.ACTION_UP, 0, h);
    }

    @Test
    public void eachScratchCreditsTheRevealedCoinsAndUsesAScratch() {
        Activity activity = Robolectric.buildActivity(ScratchCardActivity.class).setup().get();
        TestSupport.idle();
        View card = activity.findViewById(ViewIds.scratch_view);
        TextView revealed = activity.findViewById(ViewIds.scratchCoin);

        long expected = 50;
        // the third reveal waits for a rewarded ad instead of an interstitial
        for (int scratch = 1; scratch <= 3; scratch++) {
            scratchAll(card);
            // The prize is read from scratchCoin before idling, because the reveal has already put
            // it there.
            expected += Long.parseLong(revealed.getText().toString());
            TestSupport.idle();
            TestSupport.idle();

            DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
            assertEquals(expected, (long) user.getLong("coins"));
            // The user starts with 5 scratches and each reveal uses one, so the count goes 4, 3,
            // 2.
            assertEquals(5L - scratch, (long) user.getLong("scratch"));
            // Moves the clock 6 s before the next round.
            TestSupport.idleFor(6000);
        }
    }

    @Test
    public void aRevealWithCardsLeftShowsThePrizeUncovered() {
        Activity activity = Robolectric.buildActivity(ScratchCardActivity.class).setup().get();
        TestSupport.idle();

        scratchAll(activity.findViewById(ViewIds.scratch_view));
        TestSupport.idle();

        assertEquals(View.GONE, activity.findViewById(ViewIds.scratchOverlayImage).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.scratchCoin).getVisibility());
    }

    @Test
    public void withNoScratchesLeftTheCardWaitsAnHourFromTheLastScratch() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // No scratches are left and the last scratch was 59 minutes ago, so one minute of waiting
        // remains and the timer reads "00:5…".
        db.collection("User Accounts").document(uid).update("scratch", 0L);
        db.collection("timer").document(uid)
                .set(Collections.singletonMap("time2", System.currentTimeMillis() - 59 * 60 * 1000L));
        Activity activity = Robolectric.buildActivity(ScratchCardActivity.class).setup().get();
        TestSupport.idleFor(1000);
        View card = activity.findViewById(ViewIds.scratch_view);

        assertEquals(View.GONE, card.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.scratchOverlayImage).getVisibility());
        assertTrue(((TextView) activity.findViewById(ViewIds.scratchTime)).getText().toString().startsWith("Please Wait till 00:5"));

        // 61 s covers the remaining minute with a second to spare, after which the count is back
        // at 5 and the card shows again.
        TestSupport.idleFor(61000);
        assertEquals(5L, (long) TestSupport.doc("User Accounts", uid).getLong("scratch"));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.scratchOverlayImage).getVisibility());
    }
}
