/*
 * Checks the password-reset screen. requestReset types an email, presses the button and idles so
 * the FirebaseAuth call can answer. The test then reads the toast, the field error and the next
 * started activity. A registered email leads back to the login screen and finishes this one, while
 * an unregistered or empty email keeps the user here.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.app.rewardplay.Activities.ForgetActivity;
import com.app.rewardplay.Activities.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static ForgetActivity requestReset(String email) {
        ForgetActivity activity = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        ((EditText) activity.findViewById(ViewIds.edtForgetEmail)).setText(email);
        activity.findViewById(ViewIds.btnForget).performClick();
        TestSupport.idle();
        return activity;
    }

    @Test
    public void aKnownEmailGetsTheResetAndGoesBackToLogin() {
        String email = TestSupport.newEmail();
        // Creating the user also signs it in, so the sign-out that follows leaves no current user,
        // as on a real reset.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().signOut();

        ForgetActivity activity = requestReset(email);

        assertEquals("We have send reset link, Please check your email inbox!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownOrEmptyEmailIsRefused() {
        ForgetActivity activity = requestReset("nobody@example.com");
        assertEquals("Please Enter Correct Email Address", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // An empty field is refused before any Auth call, and the refusal shows as an error on the
        // field rather than as a toast.
        ForgetActivity empty = requestReset("");
        assertEquals("Enter Email", ((EditText) empty.findViewById(ViewIds.edtForgetEmail)).getError().toString());

        // The activity given the unknown email must have started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
