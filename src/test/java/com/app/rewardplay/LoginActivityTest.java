/*
 * Checks the login screen under Robolectric. It covers email sign-in, the redirect of an already
 * signed-in user, Google sign-in for existing and new users, and the new-user dialog for mobile
 * and referral code. It also covers the device check that allows one account per ANDROID_ID. setUp
 * resets the backend and sets ANDROID_ID to DEVICE, which the screen uses as the key under
 * deviceIds. Results are read from the next started activity, toasts, field errors, the latest
 * dialog and Firestore documents.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.app.rewardplay.Activities.LoginActivity;
import com.app.rewardplay.Activities.MainActivity;
import com.app.rewardplay.Activities.UserCheckListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res.StringIds;
import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The new-user test expects deviceIds/dev-1 to hold the new uid once the account is written.
     */
    private static final String DEVICE = "dev-1";

    @Before
    public void setUp() {
        TestSupport.reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    private static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.idle();
        return login;
    }

    private static void signIn(Activity login, String email, String password) {
        ((EditText) login.findViewById(ViewIds.edtLogEmail)).setText(email);
        ((EditText) login.findViewById(ViewIds.edtLogPass)).setText(password);
        login.findViewById(ViewIds.btnSignIn).performClick();
        // Idling lets the Auth sign-in answer before the test reads its effects.
        TestSupport.idle();
    }

    private static String startedScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so tests can assert that no navigation happened.
        return next == null ? null : next.getComponent().getClassName();
    }

    // Starts Google sign-in with the button and answers it as the sign-in screen does: the account,
    // with its id token (the Auth stand-in reads the token as the email), under "googleSignInAccount".
    // play-services-auth 20.7.0 builds that account with its public static factory zaa.
    private static void signInWithGoogle(LoginActivity login, String email) {
        login.findViewById(ViewIds.googleSignIn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // Robolectric also records a for-result launch in the plain started list. Popping it here
        // means later startedScreen calls see only what the sign-in leads to.
        shadowOf(login).getNextStartedActivity();
        // The expiry argument is in seconds, and Long.MAX_VALUE / 1000 is the largest value that
        // still fits in a long once multiplied by 1000.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1", email, email, "G User", "G", "User", null,
                Long.MAX_VALUE / 1000, "obfuscated", Collections.emptySet());
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        TestSupport.idle();
    }

    // The new-user dialog (dialog_user_info): mobile and referral code, then submit.
    private static Dialog submitUserInfo(String mobile, String referral) {
        // Reads the latest dialog, so it must be called only after the dialog has been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.edtMobile)).setText(mobile);
        ((EditText) dialog.findViewById(ViewIds.edtReferral)).setText(referral);
        dialog.findViewById(ViewIds.btnSubmit).performClick();
        TestSupport.idle();
        return dialog;
    }

    @Test
    public void emailLoginOpensMain() {
        String email = TestSupport.newEmail();
        // Creating the user also signs it in, and signing out makes the test start from the login
        // form.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = openLogin();

        signIn(login, email, "secret123");

        assertEquals(MainActivity.class.getName(), startedScreen(login));
        assertTrue(login.isFinishing());
        // The current user is the one whose email was typed.
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void signedInUserIsSentToMainAtOnce() {
        // A user who is already signed in skips the form: opening the screen alone starts
        // MainActivity.
        TestSupport.signInUser(10);

        assertEquals(MainActivity.class.getName(), startedScreen(openLogin()));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        String email = TestSupport.newEmail();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = openLogin();

        // A wrong password shows a toast and leaves no one signed in.
        signIn(login, email, "wrong-one");
        assertEquals("Wrong Email or Password!", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // Empty fields are caught before Auth is called and are shown as errors on the fields.
        signIn(login, "", "secret123");
        assertEquals("Enter Email", ((EditText) login.findViewById(ViewIds.edtLogEmail)).getError().toString());
        signIn(login, email, "");
        assertEquals("Enter Password", ((EditText) login.findViewById(ViewIds.edtLogPass)).getError().toString());

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // None of the three attempts navigated away or closed the screen.
        assertNull(startedScreen(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void googleButtonStartsTheSignInIntentAndACancelledSignInIsRefused() {
        LoginActivity login = openLogin();

        login.findViewById(ViewIds.googleSignIn).performClick();

        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity();
        // 9001 is the request code under which the screen expects the sign-in result.
        assertEquals(9001, request.requestCode);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(login.getString(StringIds.default_web_client_id)).requestEmail().build();
        // filterEquals compares action, data, type, class and categories but not extras. This
        // checks that the launch matches an intent built from the same options.
        assertTrue(request.intent.filterEquals(GoogleSignIn.getClient(login, options).getSignInIntent()));

        // A cancelled sign-in with no data must show the failure dialog and sign no one in.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        TextView title = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text);
        assertEquals("Google sign in failed", title.getText().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(startedScreen(login));
    }

    @Test
    public void googleSignInOfAnExistingUserOpensMain() {
        String email = TestSupport.newEmail();
        // The existing account is found by its email field, whatever its document id is.
        FirebaseFirestore.getInstance().collection("User Accounts").document("existing")
                .set(Collections.singletonMap("email", email));
        LoginActivity login = openLogin();

        signInWithGoogle(login, email);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // There is no referralCode extra, because existing users never reach the new-user dialog.
        assertFalse(next.hasExtra("referralCode"));
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void googleSignInOfANewUserAsksForTheMobileThenWritesTheAccount() {
        String email = TestSupport.newEmail();
        LoginActivity login = openLogin();
        signInWithGoogle(login, email);
        String uid = FirebaseAuth.getInstance().getUid();

        // The first mobile is refused: the dialog stays open and no account is written.
        Dialog dialog = submitUserInfo("12345", "");
        assertTrue(dialog.isShowing());
        assertFalse(TestSupport.doc("User Accounts", uid).exists());

        // The second mobile is accepted, so the account is written and MainActivity starts.
        submitUserInfo("9876543210", "");

        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        assertEquals(email, user.getString("email"));
        // A new user without a referral code starts with 100 coins.
        assertEquals(100L, (long) user.getLong("coins"));
        // The device document now points at this uid, which is what blocks a further account on
        // DEVICE.
        assertEquals(uid, TestSupport.doc("deviceIds", DEVICE).getString("uid"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("referralCode"));
    }

    @Test
    public void newUserWithAValidReferralCodeSeesTheReferralDialogOnMain() {
        Map<String, Object> referrer = new HashMap<>();
        referrer.put("referCode", "FRIEND");
        // The referrer starts with 40 coins so that the credit to the referrer is visible.
        referrer.put("coins", 40L);
        FirebaseFirestore.getInstance().collection("User Accounts").document("referrer").set(referrer);
        LoginActivity login = openLogin();
        signInWithGoogle(login, TestSupport.newEmail());
        String uid = FirebaseAuth.getInstance().getUid();

        submitUserInfo("9876543210", "FRIEND");

        // 350 is 100 starting coins plus a 250 referral bonus, and the referrer goes from 40 to
        // 290, also gaining 250.
        assertEquals(350L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
        assertEquals(290L, (long) TestSupport.doc("User Accounts", "referrer").getLong("coins"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("FRIEND", next.getStringExtra("referralCode"));
        assertEquals(250, next.getIntExtra("referCoins", 0));

        // MainActivity is started with the same intent, so it reads referralCode and referCoins
        // from it.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        TestSupport.idle();
        List<String> messages = new ArrayList<>();
        // Only dialogs that are showing and have an android.R.id.message view are read, so other
        // dialogs are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null) messages.add(message.getText().toString());
        }
        assertTrue(messages.toString(), messages.contains("You have received 250 coins for using a friend referral code!"));
    }

    @Test
    public void googleSignInOnADeviceThatHasAnAccountIsRefused() throws Exception {
        // Another uid already owns DEVICE, so a new Google user here has to be refused.
        FirebaseFirestore.getInstance().collection("deviceIds").document(DEVICE)
                .set(Collections.singletonMap("uid", "someone-else"));
        String email = TestSupport.newEmail();
        LoginActivity login = openLogin();

        signInWithGoogle(login, email);
        // the Google sign-out runs on play-services' own thread before the dialog shows
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().findViewById(ViewIds.logout_button) == null; i++) {
            // The real sleep lets that thread finish, and idling then runs what it posted to the
            // main looper. The loop gives up after 100 rounds.
            Thread.sleep(20);
            TestSupport.idle();
        }

        TextView button = ShadowDialog.getLatestDialog().findViewById(ViewIds.logout_button);
        assertEquals("CLOSE", button.getText().toString());
        // The refused user is signed out of Firebase.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(FirebaseAuth.getInstance().signInWithCredential(
                com.google.firebase.auth.GoogleAuthProvider.getCredential(email, null)).isSuccessful());
        // No account document was written for the refused user.
        assertTrue(FirebaseFirestore.getInstance().collection("User Accounts").get().getResult().isEmpty());
        assertNull(startedScreen(login));
    }

    @Test
    public void aFailedDeviceCheckSignsTheNewGoogleUserOutAndSaysSo() {
        LoginActivity login = openLogin();
        // The user is signed in directly rather than through the button, so that the listener
        // below can be driven by hand.
        FirebaseAuth.getInstance().signInWithCredential(
                com.google.firebase.auth.GoogleAuthProvider.getCredential(TestSupport.newEmail(), null));
        // The account lookup finds no account; then reads fail, so the device id lookup does (offline)
        Task<QuerySnapshot> noAccount = FirebaseFirestore.getInstance().collection("User Accounts").get();
        FirebaseFirestore.failForTests(true, false);

        // Calling onComplete directly with the empty result leads the listener to the device
        // lookup, which fails.
        new UserCheckListener(login, FirebaseAuth.getInstance().getCurrentUser()).onComplete(noAccount);
        TestSupport.idle();

        TextView title = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text);
        assertEquals("Authentication Failed.", title.getText().toString());
        // The new Google user is signed out when the device check fails.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(startedScreen(login));
    }
}
