/*
 * Drives the redeem screen under Robolectric and checks what a redeem request writes to Firestore
 * and what it refuses. Each test signs in a user with a known coin balance, opens RedeemActivity,
 * taps a plan card and then works the payment dialog that appears. Firebase and ad callbacks
 * settle only when TestSupport.idle runs, so every assertion comes after an idle. Requests are
 * stored under redeem/{uid}/request, and the balance and redeemStatus are stored on User
 * Accounts/{uid}.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.rewardplay.Activities.RedeemActivity;
import com.app.rewardplay.Activities.RedeemClickListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class RedeemActivityTest {
    /**
     * Set by open and read by requests, so open must run before any request lookup.
     */
    private String uid;

    @Before
    public void setUp() {
        // Clears state left by an earlier test, so counts such as requests().size() start from
        // nothing.
        TestSupport.reset();
    }

    private RedeemActivity open(long coins) {
        // Signs in before the activity is built, because the screen reads the signed-in user's
        // balance while it starts.
        uid = TestSupport.signInUser(coins);
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        // Lets the balance load and the plan list fill, so choosePlan finds laid-out children in
        // the RecyclerView.
        TestSupport.idle();
        return redeem;
    }

    /** Taps the plan's card; the plan is checked once the interstitial has shown. */
    private static void choosePlan(RedeemActivity redeem, int position) {
        RecyclerView plans = redeem.findViewById(ViewIds.recyPaytm);
        // getChildAt counts only laid-out rows, so position must be a row that is already on
        // screen.
        plans.getChildAt(position).findViewById(ViewIds.upiCard).performClick();
        TestSupport.idle();
    }

    private List<DocumentSnapshot> requests() {
        // getResult is read at once, which holds only after the test backend has settled, so
        // callers idle first.
        return FirebaseFirestore.getInstance().collection("redeem").document(uid).collection("request")
                .get().getResult().getDocuments();
    }

    @Test
    public void redeemingAPlanWritesTheRequestAndTakesTheCoins() {
        RedeemActivity redeem = open(1500);
        choosePlan(redeem, 0);
        Dialog payment = ShadowDialog.getLatestDialog();
        assertTrue(payment.isShowing());
        // Plan 0 costs 1200 coins, which the 1500-coin balance covers.
        assertEquals("1200", ((TextView) payment.findViewById(ViewIds.edtAmount)).getText().toString());

        ((EditText) payment.findViewById(ViewIds.tranNumber)).setText("tester@upi");
        payment.findViewById(ViewIds.redeemAmountBtn).performClick();
        TestSupport.idle();

        List<DocumentSnapshot> requests = requests();
        assertEquals(1, requests.size());
        assertEquals("Upi", requests.get(0).getString("paymentMethod"));
        assertEquals("tester@upi", requests.get(0).getString("paymentDetails"));
        assertEquals("false", requests.get(0).getString("status"));
        // Redeeming 1200 out of 1500 coins leaves the 300 checked below.
        assertEquals(1200L, (long) requests.get(0).getLong("coins"));
        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        assertEquals(300L, (long) user.getLong("coins"));
        assertEquals("true", user.getString("redeemStatus"));
    }

    @Test
    public void aRewardedAdThatFailsToShowIsReplacedForTheNextTap() {
        RedeemActivity redeem = open(1500);
        choosePlan(redeem, 0);
        Dialog payment = ShadowDialog.getLatestDialog();
        ((EditText) payment.findViewById(ViewIds.tranNumber)).setText("tester@upi");

        // The first tap's ad fails, so no request is written, and the second tap still goes
        // through with a replacement ad.
        RewardedAd.failNextShowForTests();
        payment.findViewById(ViewIds.redeemAmountBtn).performClick();
        TestSupport.idle();
        assertTrue(requests().isEmpty());

        payment.findViewById(ViewIds.redeemAmountBtn).performClick();
        TestSupport.idle();
        assertEquals(1, requests().size());
        assertEquals(300L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
    }

    @Test
    public void refusesAPlanAboveTheBalance() {
        RedeemActivity redeem = open(1500);
        // Plan 1 costs more than 1500 coins, so the tap only shows a toast, and the loop confirms
        // that no shown dialog holds the redeem button.
        choosePlan(redeem, 1);

        assertEquals("please collect more coins", ShadowToast.getTextOfLatestToast());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(ViewIds.redeemAmountBtn));
        }
    }

    @Test
    public void refusesSubmitWithoutUpiIdOrWhenTheCoinsAreGone() {
        RedeemActivity redeem = open(1500);
        choosePlan(redeem, 0);
        Dialog payment = ShadowDialog.getLatestDialog();
        // The first submit has an empty UPI field and is refused with a toast.
        payment.findViewById(ViewIds.redeemAmountBtn).performClick();
        TestSupport.idle();
        assertEquals("Please Enter Valid UPI ID", ShadowToast.getTextOfLatestToast());

        // Lowering the balance below the 1200-coin plan after the dialog opened shows that submit
        // checks the live balance, not the one read when the plan was chosen, so nothing is
        // written and redeemStatus stays "false".
        FirebaseFirestore.getInstance().collection("User Accounts").document(uid).update("coins", 1000);
        ((EditText) payment.findViewById(ViewIds.tranNumber)).setText("tester@upi");
        payment.findViewById(ViewIds.redeemAmountBtn).performClick();
        TestSupport.idle();

        assertTrue(requests().isEmpty());
        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        assertEquals(1000L, (long) user.getLong("coins"));
        assertEquals("false", user.getString("redeemStatus"));
    }

    @Test
    public void refusesAnEmptyAmount() {
        RedeemActivity redeem = open(1500);
        choosePlan(redeem, 0);
        Dialog payment = ShadowDialog.getLatestDialog();
        ((EditText) payment.findViewById(ViewIds.edtAmount)).setText("");
        ((EditText) payment.findViewById(ViewIds.tranNumber)).setText("tester@upi");
        // The amount field was cleared while a UPI ID was given, so only the amount check can
        // refuse this submit.
        payment.findViewById(ViewIds.redeemAmountBtn).performClick();
        TestSupport.idle();

        assertEquals("Please Enter a Valid Amount", ShadowToast.getTextOfLatestToast());
        assertTrue(requests().isEmpty());
        // The balance is untouched at 1500 because the refused submit never takes coins.
        assertEquals(1500L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
    }

    @Test
    public void coinsEarnedWhileARedeemRunsAreKept() {
        RedeemActivity redeem = open(1500);
        choosePlan(redeem, 0);
        Dialog payment = ShadowDialog.getLatestDialog();
        ((EditText) payment.findViewById(ViewIds.tranNumber)).setText("tester@upi");

        // The request reads the balance (1500) at once; 100 coins are credited before its batch commits
        RedeemClickListener.runRedeemClick(new RedeemClickListener(redeem));
        // This increment lands after the request has read the balance of 1500 and before its batch
        // commits. 1500 - 1200 + 100 = 400 only if the 100 coins survive, whereas writing back the
        // balance read earlier minus 1200 would give 300.
        FirebaseFirestore.getInstance().collection("User Accounts").document(uid).update("coins", FieldValue.increment(100));
        TestSupport.idle();

        assertEquals(1, requests().size());
        assertEquals(400L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
    }
}
