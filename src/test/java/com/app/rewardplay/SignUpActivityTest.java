/*
 * Exercises sign-up: field validation, the new account with its 100-coin start, the
 * one-account-per-device rule keyed by ANDROID_ID, and the Google button handing over to
 * LoginActivity. Each attempt fills the four fields through signUp, clicks the button and idles so
 * the auth and Firestore calls settle before the assertions. Accounts go to User Accounts/{uid},
 * the device claim to deviceIds/{ANDROID_ID}, and the sign-up bonus to Coins
 * History/{uid}/History.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.app.rewardplay.Activities.LoginActivity;
import com.app.rewardplay.Activities.MainActivity;
import com.app.rewardplay.Activities.SignUpActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    /**
     * The device claim is stored under this ID as the document name deviceIds/dev-1.
     */
    private static final String DEVICE = "dev-1";

    @Before
    public void setUp() {
        TestSupport.reset();
        // Pinning ANDROID_ID lets a test find the device document, and it makes two sign-ups in
        // one test come from the same device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    private static SignUpActivity signUp(String name, String email, String mobile, String password) {
        // Builds a fresh activity on every call, so attempts within one test share no field text.
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) activity.findViewById(ViewIds.edtName)).setText(name);
        ((EditText) activity.findViewById(ViewIds.edtEmail)).setText(email);
        ((EditText) activity.findViewById(ViewIds.edtMobile)).setText(mobile);
        ((EditText) activity.findViewById(ViewIds.edtPassword)).setText(password);
        activity.findViewById(ViewIds.btnSignUp).performClick();
        TestSupport.idle();
        return activity;
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Returns null when the field has no error, so assertions can tell "no error" apart from
        // an error's text.
        return error == null ? null : error.toString();
    }

    @Test
    public void signUpWithANewEmailWritesTheAccountAndOpensMain() {
        String email = TestSupport.newEmail();

        SignUpActivity activity = signUp("Asha", email, "9876543210", "secret123");

        String uid = FirebaseAuth.getInstance().getUid();
        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        assertEquals("Asha", user.getString("name"));
        assertEquals(email, user.getString("email"));
        assertEquals(100L, (long) user.getLong("coins"));
        // The device document now points at the new account's uid.
        assertEquals(uid, TestSupport.doc("deviceIds", DEVICE).getString("uid"));
        List<DocumentSnapshot> history = FirebaseFirestore.getInstance().collection("Coins History").document(uid)
                .collection("History").get().getResult().getDocuments();
        assertEquals(1, history.size());
        assertEquals(100L, (long) history.get(0).getLong("coins"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A sign-up without a referral carries no referralCode extra to MainActivity.
        assertFalse(next.hasExtra("referralCode"));
    }

    @Test
    public void anEmptyOrShortFieldIsRefused() {
        String email = TestSupport.newEmail();
        // Each call leaves exactly one field bad, so the expected error sits on that field.
        assertEquals("Enter Name", error(signUp("", email, "9876543210", "secret123"), ViewIds.edtName));
        assertEquals("Enter Email", error(signUp("Asha", "", "9876543210", "secret123"), ViewIds.edtEmail));
        assertEquals("Enter valid 10-digit mobile number", error(signUp("Asha", email, "98765", "secret123"), ViewIds.edtMobile));
        SignUpActivity activity = signUp("Asha", email, "9876543210", "");
        assertEquals("Enter Password", error(activity, ViewIds.edtPassword));

        // None of the four refused attempts created a user, an account or a next screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(FirebaseFirestore.getInstance().collection("User Accounts").get().getResult().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSecondSignUpOnTheSameDeviceIsBlocked() {
        // Drains the MainActivity intent from the first sign-up, so the final assertNull judges
        // only the second attempt.
        shadowOf(signUp("Asha", TestSupport.newEmail(), "9876543210", "secret123")).getNextStartedActivity();
        String first = FirebaseAuth.getInstance().getUid();
        FirebaseAuth.getInstance().signOut();
        String second = TestSupport.newEmail();

        SignUpActivity activity = signUp("Ravi", second, "9123456780", "secret123");

        // The blocked device gets a dialog whose logout_button reads "CLOSE".
        TextView button = ShadowDialog.getLatestDialog().findViewById(ViewIds.logout_button);
        assertEquals("CLOSE", button.getText().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // No usable login remains for the second email.
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword(second, "secret123").isSuccessful());
        // The device document still belongs to the first account, and only that one account
        // exists.
        assertEquals(first, TestSupport.doc("deviceIds", DEVICE).getString("uid"));
        assertEquals(1, FirebaseFirestore.getInstance().collection("User Accounts").get().getResult().getDocuments().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void googleButtonHandsOverToLoginsGoogleSignIn() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();

        activity.findViewById(ViewIds.btnGoogleSignUp).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The intent from sign-up is replayed into LoginActivity, which at once starts Google
        // sign-in for a result with request code 9001.
        assertEquals(9001, shadowOf(login).getNextStartedActivityForResult().requestCode);
    }
}
