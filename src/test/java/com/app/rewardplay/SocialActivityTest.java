/*
 * Tests the social offer screen, which takes its offer from the MyPrefs preferences link, name and
 * imageName. The flow is: get the offer (the ad plays, the link opens, and the upload button
 * enables after 3 s); upload a screenshot through a picker answered with an app resource; then
 * press getCoins. getCoins credits 100 coins once per offer, sets {imageName}Status and adds a
 * history entry titled "{imageName} Bonus". Firestore and ad callbacks settle only when
 * TestSupport idles.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.rewardplay.Activities.SocialActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.res.DrawableIds;
import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SocialActivityTest {
    private static final String LINK = "https://youtube.com/@examplechannel";
    private String uid;
    private SocialActivity social;

    @Before
    public void setUp() {
        TestSupport.reset();
        uid = TestSupport.signInUser(100);
        // The preferences are committed before the activity is built, so it reads this offer while
        // it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("link", LINK)
                .putString("name", "Subscribe YouTube")
                .putString("imageName", "youtube")
                .commit();
        social = Robolectric.buildActivity(SocialActivity.class).setup().get();
        TestSupport.idle();
    }

    /** Opens the offer and waits the 3 s after which the upload button is enabled. */
    private void getOffer() {
        social.findViewById(ViewIds.getoffer).performClick();
        TestSupport.idle();
        TestSupport.idleFor(3000);
    }

    /**
     * Uploads a screenshot: the picker opens after the rewarded ad and answers with an image. The image is one of the
     * app's own: a file or content Uri makes ImageView close a file descriptor, which Robolectric can't on Java 17
     * without --add-opens java.base/java.io.
     */
    private void uploadScreenshot() {
        social.findViewById(ViewIds.uploadImageButton).performClick();
        TestSupport.idle();
        // The picker opens only after the ad, so the idle above is needed before this intent
        // exists.
        Intent pick = shadowOf(social).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult hands the activity a RESULT_OK answer carrying the image Uri, as if the
        // picker had returned it.
        shadowOf(social).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("android.resource://com.app.rewardplay/" + DrawableIds.upi2)));
    }

    private List<DocumentSnapshot> history() {
        return FirebaseFirestore.getInstance().collection("Coins History").document(uid).collection("History")
                .get().getResult().getDocuments();
    }

    @Test
    public void getOfferOpensTheLinkAfterTheAd() {
        social.findViewById(ViewIds.getoffer).performClick();
        // The ad has not finished before the idle, so no link has been opened yet.
        assertNull(shadowOf(social).getNextStartedActivity());

        TestSupport.idle();

        Intent opened = shadowOf(social).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getDataString());
        // The upload button stays disabled until 3 s have passed.
        assertFalse(social.findViewById(ViewIds.uploadImageButton).isEnabled());
        TestSupport.idleFor(3000);
        assertTrue(social.findViewById(ViewIds.uploadImageButton).isEnabled());
    }

    @Test
    public void uploadedScreenshotEarnsTheBonusOnce() {
        getOffer();
        // Clears the ACTION_VIEW intent left by getOffer, so uploadScreenshot's next started
        // activity is the picker.
        shadowOf(social).clearNextStartedActivities();
        uploadScreenshot();
        assertTrue(social.findViewById(ViewIds.getCoins).isEnabled());

        social.findViewById(ViewIds.getCoins).performClick();
        TestSupport.idle();

        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        // The 100 starting coins plus the 100-coin bonus give 200.
        assertEquals(200L, (long) user.getLong("coins"));
        assertTrue(user.getBoolean("youtubeStatus"));
        assertEquals(1, history().size());
        assertEquals("youtube Bonus", history().get(0).getString("title"));
        assertEquals(100L, (long) history().get(0).getLong("coins"));
    }

    @Test
    public void secondClaimIsRefused() {
        // youtubeStatus is already true, so the bonus counts as claimed: the coins stay at 100 and
        // no history is written.
        FirebaseFirestore.getInstance().collection("User Accounts").document(uid).update("youtubeStatus", true);
        getOffer();
        shadowOf(social).clearNextStartedActivities();
        uploadScreenshot();

        social.findViewById(ViewIds.getCoins).performClick();
        TestSupport.idle();

        assertEquals(100L, (long) TestSupport.doc("User Accounts", uid).getLong("coins"));
        assertTrue(history().isEmpty());
    }

    @Test
    public void uploadedScreenshotEarnsTheWhatsAppBonus() {
        // Overwrites the offer set in setUp and rebuilds the activity, so the new activity reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("link", "https://whatsapp.com/channel/EXAMPLE_CHANNEL_ID")
                .putString("name", "Join WhatsApp Channel")
                .putString("imageName", "whatsapp")
                .commit();
        social = Robolectric.buildActivity(SocialActivity.class).setup().get();
        TestSupport.idle();
        getOffer();
        shadowOf(social).clearNextStartedActivities();
        uploadScreenshot();

        social.findViewById(ViewIds.getCoins).performClick();
        TestSupport.idle();

        DocumentSnapshot user = TestSupport.doc("User Accounts", uid);
        assertEquals(200L, (long) user.getLong("coins"));
        assertTrue(user.getBoolean("whatsappStatus"));
        assertEquals("whatsapp Bonus", history().get(0).getString("title"));
    }
}
