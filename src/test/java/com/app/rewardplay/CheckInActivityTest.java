/*
 * Checks the daily check-in screen against the Firestore test backend. Each test signs in a user
 * with 50 coins, optionally seeds a Daily Check date, and clicks the reward button. It then
 * compares the text of the latest alert dialog and the User Accounts, Daily Check and Coins
 * History documents. day builds dates in the dd/MM/yyyy form the screen stores, so seeded and
 * expected dates compare as plain strings.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.app.rewardplay.Activities.CheckInActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {
    private String uid;

    @Before
    public void setUp() {
        TestSupport.reset();
        uid = TestSupport.signInUser(50);
    }

    /**
     * The offset counts days from now; for example, -1 gives yesterday and 0 gives today's date
     * string.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    private void seedLastCheckIn(String date) {
        FirebaseFirestore.getInstance().collection("Daily Check").document(uid)
                .set(Collections.singletonMap("date", date));
    }

    private static String checkIn(Activity activity) {
        activity.findViewById(ViewIds.dailyReward).performClick();
        // Idling before reading the dialog lets the reads and writes started by the click answer
        // first.
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // content_text is the message view inside the alert library's dialog.
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }

    @Test
    public void checkInCreditsTwentyCoinsAndOneSpinOnceADay() {
        // A last check-in dated yesterday makes today's check-in allowed.
        seedLastCheckIn(day(-1));
        Activity activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        TestSupport.idle();

        assertEquals("You got 20 Coins & 1 Spins", checkIn(activity));

        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        // 70 is the 50 seeded coins plus the 20 shown in the message, and spins go from 5 to 6.
        assertEquals(70L, (long) user.getLong("coins"));
        assertEquals(6L, (long) user.getLong("spins"));
        assertEquals(day(0), TestSupport.doc("Daily Check", uid).getString("date"));
        List<DocumentSnapshot> history = FirebaseFirestore.getInstance().collection("Coins History").document(uid)
                .collection("History").get().getResult().getDocuments();
        assertEquals(1, history.size());
        assertEquals("Check-In Bonus", history.get(0).getString("title"));
        assertEquals(20L, (long) history.get(0).getLong("coins"));

        // A second click on the same day is refused, and the balance stays at 70.
        assertEquals("You have already rewarded, Come back tomorrow", checkIn(activity));
        assertEquals(70L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
    }

    @Test
    public void checkInWithoutACheckInRecordIsRefused() {
        // No Daily Check document is seeded, so the screen finds no last date, refuses, and
        // credits nothing.
        Activity activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        TestSupport.idle();

        assertEquals("System is busy right now", checkIn(activity));

        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        assertEquals(50L, (long) user.getLong("coins"));
        assertEquals(5L, (long) user.getLong("spins"));
        assertTrue(FirebaseFirestore.getInstance().collection("Coins History").document(uid)
                .collection("History").get().getResult().isEmpty());
    }
}
