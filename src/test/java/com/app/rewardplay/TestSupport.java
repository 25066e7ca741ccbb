package com.app.rewardplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** What the app's tests share: a clean store, a signed-in user with the fields the screens read, ads loaded. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Empties the Firestore store, signs out, lets sounds load and loads the ads, as the splash does. */
    public static void reset() {
        FirebaseFirestore.resetForTests();
        // Signing out means no screen finds a user left over from an earlier test until signInUser
        // creates one.
        FirebaseAuth.getInstance().signOut();
        // Every data source reports a 100 ms duration and no preparation delay, so the shadow has
        // media info for any sound the app sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers as the process starts (Picasso takes its context there); Robolectric doesn't
        Robolectric.setupContentProvider(PicassoProvider.class);
        AdManager.getInstance(app).preloadAds();
        idle();
    }

    /** Signs up a new email user and writes its User Accounts document; returns the uid. */
    public static String signInUser(long coins) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String email = newEmail();
        // getResult() is read at once, so the sign-up task must already be done; auth.getUid()
        // then gives the new account's uid.
        auth.createUserWithEmailAndPassword(email, "secret123").getResult();
        String uid = auth.getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Test User");
        user.put("email", email);
        // Counters are written as Long values, redeemStatus as the string "false" and the two
        // status flags as booleans, so readers get exactly these types.
        user.put("coins", coins);
        user.put("spins", 5L);
        user.put("scratch", 5L);
        user.put("guessChance", 5L);
        user.put("flips", 4L);
        user.put("redeemStatus", "false");
        user.put("referCode", "TESTER");
        user.put("youtubeStatus", false);
        user.put("telegramStatus", false);
        user.put("uid", uid);
        // The uid doubles as the document id, so doc("User Accounts", uid) reads this profile
        // back.
        FirebaseFirestore.getInstance().collection("User Accounts").document(uid).set(user);
        return uid;
    }

    /** An address no other test has used (Auth accounts outlive the store's reset). */
    public static String newEmail() {
        return "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Reads one document (every stand-in task is already complete). */
    public static DocumentSnapshot doc(String collection, String id) {
        // The path is collection/id. getResult() is called without waiting, which only works
        // because the task is already complete.
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult();
    }

    public static void idle() {
        // Runs every task already due on the main looper without moving its clock; delayed posts
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Moves the looper clock forward by millis and runs everything due by then, so a post
        // delayed 100 ms needs idleFor(100) or more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
