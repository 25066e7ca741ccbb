/*
 * Robolectric tests for the profile tab reached through MainActivity's bottom bar. They cover the
 * loading dialog when the user's account document is missing or unreadable, and logout for email
 * and Google users. openProfile opens the tab and consumes the intent MainActivity starts on its
 * own, so that later getNextStartedActivity calls see only what logout starts. assertLoginOpened
 * checks that logout ends on LoginActivity with the main activity finishing.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.app.rewardplay.Activities.LoginActivity;
import com.app.rewardplay.Activities.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        // Gives code that reads ANDROID_ID a fixed value. No user is signed in here, so each test
        // chooses its own kind of sign-in.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
    }

    private static MainActivity openProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        main.findViewById(ViewIds.nav_profile).performClick();
        TestSupport.idle();
        // Takes the intent MainActivity started by itself off the queue, so assertLoginOpened and
        // the null check see only intents started later.
        shadowOf(main).getNextStartedActivity(); // Main's notification permission request
        return main;
    }

    /**
     * Returns the confirmation dialog that the logout button raises, so the caller can press
     * either of its buttons.
     */
    private static AlertDialog askLogout(MainActivity main) {
        main.findViewById(ViewIds.logout).performClick();
        TestSupport.idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void assertLoginOpened(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void loadingClosesWhenTheProfileIsMissingOrCannotBeRead() {
        // a signed-in user whose User Accounts document was never written
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(TestSupport.newEmail(), null));
        MainActivity main = openProfile();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Even with no document to show, the loading dialog must already be closed.
        assertFalse(loading.isShowing());

        TestSupport.signInUser(100);
        // This time the account exists, but the first failure flag is set: the case the test name
        // calls a profile that cannot be read.
        FirebaseFirestore.failForTests(true, false);
        // Leaving the tab and coming back rebuilds the profile, which loads again under the
        // failure.
        main.findViewById(ViewIds.nav_home).performClick();
        TestSupport.idle();
        main.findViewById(ViewIds.nav_profile).performClick();
        TestSupport.idle();
        Dialog again = ShadowDialog.getLatestDialog();
        // Checks that the reload showed a new loading dialog, so the closed state below belongs to
        // it and not to the first one.
        assertNotSame(loading, again);
        assertFalse(again.isShowing());
    }

    @Test
    public void emailUserLogsOutAfterConfirmingAndCancelKeepsThem() {
        TestSupport.signInUser(100);
        MainActivity main = openProfile();

        // Cancelling must keep the Firebase user and start no activity.
        askLogout(main).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(main).getNextStartedActivity());

        askLogout(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertLoginOpened(main);
    }

    @Test
    public void googleUserLogsOutOfGoogleAndFirebase() throws Exception {
        // A new email per test keeps this Google account apart from accounts left by other tests.
        String email = TestSupport.newEmail();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(email, null));
        MainActivity main = openProfile();

        askLogout(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the Google sign-out answers from play-services' own thread
        for (int i = 0; i < 250 && FirebaseAuth.getInstance().getCurrentUser() != null; i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertLoginOpened(main);
    }
}
