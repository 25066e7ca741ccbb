/*
 * Robolectric tests for promo code redemption on the PromoCode screen, for a user signed in with
 * 50 coins. seedPromo writes documents into promoCodes, apply types a code and taps apply, and the
 * assertions read the coins in User Accounts, the claimedPromos list, the user's Coins History
 * entries and the title of the latest alert. Redemption adds 100 coins and one history entry,
 * works only once per code, and is refused for blank, unknown, expired or inactive codes.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.app.rewardplay.Activities.PromoCode;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest {
    /**
     * 24 * 60 * 60 is the int 86400; multiplying by 1000L makes the result the long 86,400,000 ms.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private String uid;
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        // The returned uid keys both the User Accounts document and the Coins History document
        // read below.
        uid = TestSupport.signInUser(50);
        activity = Robolectric.buildActivity(PromoCode.class).setup().get();
        TestSupport.idle();
    }

    /**
     * createdAt is set to now minus createdAgo. For example, createdAgo 10 * DAY with validDays 7
     * makes a code ten days old with a seven-day window, so it has expired; DAY with 7 leaves it
     * inside the window.
     */
    private static void seedPromo(String code, boolean active, long createdAgo, long validDays) {
        Map<String, Object> promo = new HashMap<>();
        promo.put("active", active);
        promo.put("createdAt", new Timestamp(new Date(System.currentTimeMillis() - createdAgo)));
        promo.put("validDays", validDays);
        FirebaseFirestore.getInstance().collection("promoCodes").document(code).set(promo);
    }

    private void apply(String code) {
        ((EditText) activity.findViewById(ViewIds.etPromoCode)).setText(code);
        // Idles twice so that work queued while the first pass runs also completes before the
        // assertions.
        activity.findViewById(ViewIds.btnApplyPromo).performClick();
        TestSupport.idle();
        TestSupport.idle();
    }

    private static String latestAlertTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the title view of SweetAlertDialog's own layout; if the latest dialog is not one,
        // the lookup fails and so does the test.
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    private List<DocumentSnapshot> history() {
        return FirebaseFirestore.getInstance().collection("Coins History").document(uid)
                .collection("History").get().getResult().getDocuments();
    }

    @Test
    public void aValidCodeIsAppliedOnce() {
        seedPromo("WELCOME", true, DAY, 7);

        // The lowercase entry still redeems the uppercase WELCOME document: 50 + 100 gives 150
        // coins, and the code is stored in claimedPromos in upper case.
        apply("welcome");

        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        assertEquals(150L, (long) user.getLong("coins"));
        assertEquals(Collections.singletonList("WELCOME"), user.get("claimedPromos"));
        assertEquals("150", ((TextView) activity.findViewById(ViewIds.coins)).getText().toString());
        assertEquals(1, history().size());
        assertEquals("WELCOME", history().get(0).getString("title"));
        assertEquals(100L, (long) history().get(0).getLong("coins"));

        // A second redemption must be refused with coins still at 150 and still one history entry.
        apply("WELCOME");

        assertEquals("You already used this promo code", latestAlertTitle());
        assertEquals(150L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
        assertEquals(1, history().size());
    }

    @Test
    public void aWriteThatFailsEveryTryIsReportedAndItsRetryApplies() {
        seedPromo("WELCOME", true, DAY, 7);
        // The second failure flag is set, so every write fails, as the test name describes; reads
        // still work and the code is found.
        FirebaseFirestore.failForTests(false, true);

        apply("WELCOME");

        assertEquals("Failed to apply promo code", latestAlertTitle());
        assertEquals(50L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
        SweetAlertDialog updateFailed = null;
        // Keeps the last "Update Failed" dialog shown; the test then taps that dialog's confirm
        // button to retry.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof SweetAlertDialog && "Update Failed".equals(((SweetAlertDialog) shown).getTitleText())) {
                updateFailed = (SweetAlertDialog) shown;
            }
        }

        // Clears the failure before the retry so its writes succeed.
        FirebaseFirestore.failForTests(false, false);
        updateFailed.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        TestSupport.idle();

        // The retry credits exactly once: 50 + 100 gives 150 coins, with one history entry.
        assertEquals(150L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
        assertEquals(1, history().size());
    }

    @Test
    public void emptyUnknownExpiredAndInactiveCodesAreRefused() {
        seedPromo("OLD", true, 10 * DAY, 7);
        seedPromo("OFF", false, DAY, 7);

        // Whitespace counts as no code at all.
        apply("  ");
        assertEquals("Enter a promo code", latestAlertTitle());
        apply("OLD");
        assertEquals("Promo code is invalid or expired", latestAlertTitle());
        apply("NOSUCH");
        // An unknown code gets its own message, distinct from the expired and inactive ones.
        assertEquals("Invalid PromoCode, Please enter valid PromoCode", latestAlertTitle());
        apply("OFF");
        assertEquals("Promo code is invalid or expired", latestAlertTitle());

        // None of the refusals may touch the account: coins stay at 50, claimedPromos stays absent
        // and the history stays empty.
        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        assertEquals(50L, (long) user.getLong("coins"));
        assertEquals(null, user.get("claimedPromos"));
        assertTrue(history().isEmpty());
    }
}
