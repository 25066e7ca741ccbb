/*
 * Checks the image quiz screen. Two questions are seeded in Image_Quiz, along with a last-played
 * time stored as time5 under timer/<uid>. answer clicks an option by matching its button text
 * against RIGHT. A game credits its score to the user's coins and stores when it ended. Less than
 * 24 hours after the last game, the screen shows a dialog with an exit button instead of the quiz.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.app.rewardplay.Activities.ImageGameActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ImageGameActivityTest {
    private static final long HOUR = 60 * 60 * 1000L;
    private static final int[] OPTIONS = {ViewIds.option1, ViewIds.option2, ViewIds.option3, ViewIds.option4};
    /**
     * These are the right answers of the two seeded questions, and no wrong option shares their
     * text.
     */
    private static final List<String> RIGHT = Arrays.asList("Cat", "Apple");
    private String uid;

    @Before
    public void setUp() {
        TestSupport.reset();
        uid = TestSupport.signInUser(50);
        seedQuestion("q1", "Cat", "Dog", "Cow", "Cat");
        seedQuestion("q2", "Apple", "Pear", "Plum", "Apple");
    }

    private static void seedQuestion(String id, String... optionsThenAnswer) {
        Map<String, Object> question = new HashMap<>();
        question.put("imageUrl", "file:///android_asset/" + id + ".png");
        // The first three entries become option1 to option3, option4 is always None, and the last
        // entry is the correct option. For example, q1 gives Cat, Dog, Cow and None, with Cat
        // correct.
        for (int i = 0; i < 3; i++) question.put("option" + (i + 1), optionsThenAnswer[i]);
        question.put("option4", "None");
        question.put("correctOption", optionsThenAnswer[3]);
        FirebaseFirestore.getInstance().collection("Image_Quiz").document(id).set(question);
    }

    private void seedLastPlayed(long time5) {
        FirebaseFirestore.getInstance().collection("timer").document(uid).set(Collections.singletonMap("time5", time5));
    }

    private static Activity open() {
        Activity activity = Robolectric.buildActivity(ImageGameActivity.class).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static void answer(Activity activity, boolean right) {
        for (int id : OPTIONS) {
            Button button = activity.findViewById(id);
            // Clicks the first button whose text is a right answer when right is true, or the
            // first other option when it is false. Idling afterwards lets the next question or the
            // result load.
            if (RIGHT.contains(button.getText().toString()) == right) {
                button.performClick();
                TestSupport.idle();
                return;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void aGameCreditsItsScoreAndStoresWhenItWasPlayed() {
        seedLastPlayed(System.currentTimeMillis() - 48 * HOUR);
        Activity activity = open();
        long before = System.currentTimeMillis();

        answer(activity, true);
        answer(activity, false);

        // 53 is 50 + 3, the score for one right and one wrong answer, which the dialog below also
        // shows.
        assertEquals(53L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
        long time5 = TestSupport.doc("timer", uid).getLong("time5");
        // time5 is taken when the game ends, so it lies between the game's start and now.
        assertTrue(time5 >= before && time5 <= System.currentTimeMillis());
        Dialog gameOver = ShadowDialog.getLatestDialog();
        assertEquals("Your score: 3", ((TextView) gameOver.findViewById(ViewIds.yourScore)).getText().toString());
    }

    @Test
    public void theGameWaitsADayAfterTheLastGame() {
        seedLastPlayed(System.currentTimeMillis() - 23 * HOUR);
        Activity blocked = open();
        Dialog cooldown = ShadowDialog.getLatestDialog();
        assertNotNull(cooldown.findViewById(ViewIds.btn_exit_game));
        cooldown.findViewById(ViewIds.btn_exit_game).performClick();
        assertTrue(blocked.isFinishing());

        // Clearing the recorded dialogs lets the null check below prove that no wait dialog was
        // shown the second time.
        ShadowDialog.reset();
        seedLastPlayed(System.currentTimeMillis() - 24 * HOUR - 60000);
        Activity playing = open();
        assertNull(ShadowDialog.getLatestDialog());
        Button first = playing.findViewById(ViewIds.option1);
        // Any seeded option text is accepted, so the test does not depend on which question comes
        // first.
        assertTrue(Arrays.asList("Cat", "Dog", "Cow", "Apple", "Pear", "Plum", "None")
                .contains(first.getText().toString()));
    }

    @Test
    public void aRetryAfterTheGameWaitsTheDayToo() {
        seedLastPlayed(System.currentTimeMillis() - 48 * HOUR);
        Activity activity = open();
        // Finishing a game stores a new time5, so the retry falls inside the wait again.
        answer(activity, true);
        answer(activity, true);

        ShadowDialog.getLatestDialog().findViewById(ViewIds.retry).performClick();
        TestSupport.idle();

        assertNotNull(ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_exit_game));
    }

    @Test
    public void leavingDuringTheWaitStopsItsCountdown() {
        // This is 3 seconds short of 24 hours, so the countdown would end during the 5 seconds
        // idled below.
        seedLastPlayed(System.currentTimeMillis() - 24 * HOUR + 3000);
        ActivityController<ImageGameActivity> controller = Robolectric.buildActivity(ImageGameActivity.class).setup();
        TestSupport.idle();
        Activity activity = controller.get();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_exit_game).performClick();
        controller.pause().stop().destroy();

        String shown = ((Button) activity.findViewById(ViewIds.option1)).getText().toString();
        TestSupport.idleFor(5000);
        // The text must not change, because after destroy no countdown may finish and load a
        // question.
        assertEquals(shown, ((Button) activity.findViewById(ViewIds.option1)).getText().toString());
    }
}
