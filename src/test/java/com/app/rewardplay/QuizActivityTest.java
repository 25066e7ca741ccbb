/*
 * Robolectric tests for QuizActivity's arithmetic quiz. Each test solves the question on screen to
 * pick a right or wrong option button, taps it, and checks coins and guessChance in User Accounts,
 * time3 in the timer document, and the countdown view. time3 holds the start of the hour-long wait
 * that begins when the last chance is used; when the wait ends, guessChance goes back to 5 and the
 * options are enabled again. Tests set these documents before building a fresh activity, because
 * the activity reads them when it starts.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.rewardplay.Activities.QuizActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    private static final int[] OPTIONS = {ViewIds.option1, ViewIds.option2, ViewIds.option3, ViewIds.option4};
    private String uid;
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        uid = TestSupport.signInUser(50);
        // A time3 of 0 puts the last wait start at the epoch, so no wait is running when the quiz
        // opens.
        FirebaseFirestore.getInstance().collection("timer").document(uid).set(Collections.singletonMap("time3", 0L));
        activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        TestSupport.idle();
    }

    // The question reads "a op b = ?"; division is whole-number, as the quiz asks it.
    private int answer() {
        // Splits on single spaces, so parts[0] and parts[2] are the operands and parts[1] the
        // operator.
        String[] parts = ((TextView) activity.findViewById(ViewIds.question)).getText().toString().split(" ");
        int a = Integer.parseInt(parts[0]);
        int b = Integer.parseInt(parts[2]);
        switch (parts[1]) {
            case "+": return a + b;
            case "-": return a - b;
            case "*": return a * b;
            // Any other operator is taken as division, which truncates: "7 / 2 = ?" gives 3.
            default: return a / b;
        }
    }

    /**
     * Returns the first button whose text matches the answer when right is true, or the first that
     * differs when it is false; the test fails if no button fits.
     */
    private Button option(boolean right) {
        String correct = String.valueOf(answer());
        for (int id : OPTIONS) {
            Button button = activity.findViewById(id);
            if (button.getText().toString().equals(correct) == right) return button;
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void aRightAnswerCreditsFiveCoinsAfterTheAdAndUsesAChance() {
        // Taken before the tap, so time3 >= before proves time3 was written during this test.
        long before = System.currentTimeMillis();
        option(true).performClick();
        TestSupport.idle();

        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        // 50 + 5 = 55. guessChance drops by one, to 4.
        assertEquals(55L, (long) user.getLong("coins"));
        assertEquals(4L, (long) user.getLong("guessChance"));
        assertTrue(TestSupport.doc("timer", uid).getLong("time3") >= before);
        assertEquals("55", ((TextView) activity.findViewById(ViewIds.coins)).getText().toString());
        // The countdown view stays hidden while chances remain.
        assertEquals(View.GONE, activity.findViewById(ViewIds.quiztimer).getVisibility());
    }

    @Test
    public void aWrongAnswerOnlyUsesAChance() {
        option(false).performClick();
        TestSupport.idle();

        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        assertEquals(50L, (long) user.getLong("coins"));
        assertEquals(4L, (long) user.getLong("guessChance"));
        // A wrong answer leaves time3 at 0, so no wait was started.
        assertEquals(0L, (long) TestSupport.doc("timer", uid).getLong("time3"));
    }

    @Test
    public void aWrongAnswerShowsNoWinDialog() {
        option(false).performClick();
        TestSupport.idle();

        // Looks at every dialog ever shown and fails only on one still showing the text "You Have
        // Won".
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView won = dialog.findViewById(ViewIds.youHave);
            assertFalse(dialog.isShowing() && won != null && won.getText().toString().equals("You Have Won"));
        }
    }

    @Test
    public void tapsBeforeTheNextQuestionUseOneChance() {
        // The same wrong button tapped twice before the next question must use only one chance,
        // leaving 4.
        Button wrong = option(false);
        wrong.performClick();
        TestSupport.idle();
        wrong.performClick();
        TestSupport.idle();

        assertEquals(4L, (long) TestSupport.doc("User Accounts", uid).getLong("guessChance"));
    }

    // Reopens the quiz with one chance left.
    private ActivityController<QuizActivity> openWithOneChance() {
        // Written before building the new activity, which reads guessChance when it starts.
        FirebaseFirestore.getInstance().collection("User Accounts").document(uid).update("guessChance", 1L);
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class).setup();
        activity = controller.get();
        TestSupport.idle();
        return controller;
    }

    @Test
    public void theLastChanceStartsTheHourWaitEvenWhenAnsweredWrong() {
        openWithOneChance();
        option(false).performClick();
        // Moves the clock 1 s forward. The wait began at the tap, so the countdown reads 59
        // minutes and some seconds.
        TestSupport.idleFor(1000);

        assertEquals(0L, (long) TestSupport.doc("User Accounts", uid).getLong("guessChance"));
        assertFalse(activity.findViewById(ViewIds.option1).isEnabled());
        assertTrue(((TextView) activity.findViewById(ViewIds.quiztimer)).getText().toString()
                .startsWith("Quiz open again after 59:"));
    }

    @Test
    public void leavingDuringTheWaitStopsItsCountdown() {
        // time3 is set to now before the quiz opens.
        FirebaseFirestore.getInstance().collection("timer").document(uid).update("time3", System.currentTimeMillis());
        ActivityController<QuizActivity> controller = openWithOneChance();
        option(false).performClick();
        TestSupport.idleFor(2000);
        // Captures the countdown text after the destroy, then moves the clock 3 s. Unchanged text
        // shows the countdown stopped with the activity.
        controller.pause().stop().destroy();

        TextView countdown = activity.findViewById(ViewIds.quiztimer);
        String shown = countdown.getText().toString();
        TestSupport.idleFor(3000);
        assertEquals(shown, countdown.getText().toString());
    }

    @Test
    public void theScreenIsPaddedBySystemBarInsets() {
        View main = activity.findViewById(ViewIds.main);
        // A different value for each side, so a swapped side would fail one of the checks.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 24, 3, 48)).build();

        ViewCompat.dispatchApplyWindowInsets(main, insets);

        assertEquals(1, main.getPaddingLeft());
        assertEquals(24, main.getPaddingTop());
        assertEquals(3, main.getPaddingRight());
        assertEquals(48, main.getPaddingBottom());
    }

    @Test
    public void withNoChancesLeftTheQuizWaitsAnHourFromTheStoredStart() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("User Accounts").document(uid).update("guessChance", 0L);
        // Fifty-nine minutes have passed, so one minute remains and after 1 s the countdown reads
        // "00:5" and some seconds.
        db.collection("timer").document(uid).update("time3", System.currentTimeMillis() - 59 * 60 * 1000L);
        activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        TestSupport.idleFor(1000);

        assertFalse(activity.findViewById(ViewIds.option1).isEnabled());
        assertTrue(((TextView) activity.findViewById(ViewIds.quiztimer)).getText().toString()
                .startsWith("Quiz open again after 00:5"));

        // Another 61 s passes the hour: guessChance returns to 5 and the options are enabled
        // again.
        TestSupport.idleFor(61000);
        assertEquals(5L, (long) TestSupport.doc("User Accounts", uid).getLong("guessChance"));
        assertTrue(activity.findViewById(ViewIds.option1).isEnabled());
    }

    @Test
    public void aWaitThatEndsOnScreenLeavesAQuestionToAnswer() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("User Accounts").document(uid).update("guessChance", 0L);
        // Only 3 s of the hour remain, so the wait ends while the screen is open during the 5 s
        // idle.
        db.collection("timer").document(uid).update("time3", System.currentTimeMillis() - 60 * 60 * 1000L + 3000);
        activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        TestSupport.idleFor(5000);

        option(true).performClick();
        TestSupport.idle();

        // The right answer still credits 50 + 5, so a question was loaded when the wait ended.
        assertEquals(55L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
    }
}
