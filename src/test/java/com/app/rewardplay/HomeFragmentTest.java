/*
 * Checks the home screen of MainActivity. It covers the balance shown after a check-in and the
 * coins credited when the offerwall delivers a reward. It also covers the tiles, which open their
 * screen only once the interstitial ad step has ended, whether the ad loaded or not. Each test
 * starts from a reset backend with a signed-in user holding 100 coins. openHome idles so the first
 * reads reach the views.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.models.Reward;
import com.app.rewardplay.Activities.CheckInActivity;
import com.app.rewardplay.Activities.MainActivity;
import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private String uid;

    @Before
    public void setUp() {
        TestSupport.reset();
        uid = TestSupport.signInUser(100);
    }

    private MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return main;
    }

    @Test
    public void checkInCoinsAreShownOnHome() {
        Calendar yesterday = Calendar.getInstance();
        // A last check-in dated yesterday lets the check-in below succeed and add 20 coins.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(yesterday.getTime());
        FirebaseFirestore.getInstance().collection("Daily Check").document(uid)
                .set(Collections.singletonMap("date", date));
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        TestSupport.idle();
        checkIn.findViewById(ViewIds.dailyReward).performClick();
        TestSupport.idle();

        MainActivity main = openHome();

        // 120 is the 100 seeded coins plus 20 from the check-in, read back when home loads.
        assertEquals("120", ((TextView) main.findViewById(ViewIds.bal)).getText().toString());
    }

    @Test
    public void offerwallRewardIsCredited() {
        MainActivity main = openHome();
        // The offerwall card is clicked before any reward is delivered, and the test depends on
        // that order.
        main.findViewById(ViewIds.cardView11).performClick();

        // The float reward of 25 is credited as 25 coins and stored as a long in both the user and
        // the history documents.
        OfferWall.deliverReward(new Reward(25f));
        TestSupport.idle();

        assertEquals(125L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
        List<DocumentSnapshot> history = FirebaseFirestore.getInstance().collection("Coins History").document(uid)
                .collection("History").get().getResult().getDocuments();
        assertEquals(1, history.size());
        assertEquals("OfferWall Reward", history.get(0).getString("title"));
        assertEquals(25L, (long) history.get(0).getLong("coins"));
    }

    @Test
    public void offerwallRewardsCloseTogetherAllCountEvenAfterHomeIsGone() {
        MainActivity main = openHome();
        main.findViewById(ViewIds.cardView11).performClick();

        OfferWall.deliverReward(new Reward(25f));
        // Both rewards arrive before any read answers, so each must be added on top of the other
        // rather than both being added to the same starting balance of 100.
        OfferWall.deliverReward(new Reward(10f));
        // Home is left before the reads answer
        FragmentManager fragments = main.getSupportFragmentManager();
        fragments.beginTransaction().remove(fragments.findFragmentById(ViewIds.container)).commitNow();
        TestSupport.idle();

        // 135 is 100 + 25 + 10, with one history entry per reward, even though the fragment was
        // removed first.
        assertEquals(135L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
        assertEquals(2, FirebaseFirestore.getInstance().collection("Coins History").document(uid)
                .collection("History").get().getResult().getDocuments().size());
    }

    @Test
    public void tileOpensItsScreenAfterAnInterstitialLoadFailed() {
        // Makes the next interstitial load fail, so the tile has to open its screen without an ad.
        InterstitialAd.failNextLoadForTests();
        AdManager.getInstance(RuntimeEnvironment.getApplication()).preloadAds();
        MainActivity main = openHome();
        // Drops the activities started during setup, so only the tile's launch is read below.
        shadowOf(main).clearNextStartedActivities();

        main.findViewById(ViewIds.dailyCheckIn).performClick();
        TestSupport.idle();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckInActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tileOpensItsScreenAfterTheAd() {
        MainActivity main = openHome();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(ViewIds.dailyCheckIn).performClick();
        // Nothing starts on the click itself; the screen opens only once idling lets the ad step
        // finish.
        assertNull(shadowOf(main).getNextStartedActivity());

        TestSupport.idle();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckInActivity.class.getName(), started.getComponent().getClassName());
    }
}
