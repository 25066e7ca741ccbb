/*
 * Robolectric tests for the main screen: each test builds MainActivity through setup, drains
 * pending work with TestSupport.idle, and then checks which fragment fills ViewIds.container,
 * which dialogs ShadowDialog recorded, and whether the activity is finishing. They cover the
 * bottom bar tabs, the exit dialog on back, app-open ads whose show fails, and the update check on
 * create and resume. setUp runs first every time, so each test starts as a user signed in with 100
 * coins on a device whose ANDROID_ID is set.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.app.rewardplay.Activities.MainActivity;
import com.app.rewardplay.Fragments.HomeFragment;
import com.app.rewardplay.Fragments.ProfileFragment;
import com.app.rewardplay.Fragments.WalletFragment;
import com.app.rewardplay.GoogleAdsManager.AdManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Runs before the sign-in and the settings write below, so those survive into the test.
        TestSupport.reset();
        // Gives code that reads Settings.Secure.ANDROID_ID a fixed value under Robolectric.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        TestSupport.signInUser(100);
    }

    /**
     * Returns whatever fragment is attached to the container view, or null if none is.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(ViewIds.container);
    }

    /**
     * Idles after the click so that work the click posts to the main looper has finished before
     * the caller looks at the container.
     */
    private static void tap(MainActivity main, int item) {
        main.findViewById(item).performClick();
        TestSupport.idle();
    }

    @Test
    public void bottomBarSwitchesTheTabs() {
        // setup drives the activity through create, start and resume; Home must be the first tab
        // shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        assertTrue(shown(main) instanceof HomeFragment);

        tap(main, ViewIds.nav_wallet);
        assertTrue(shown(main) instanceof WalletFragment);
        tap(main, ViewIds.nav_profile);
        assertTrue(shown(main) instanceof ProfileFragment);
        tap(main, ViewIds.nav_home);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void backShowsTheExitDialogWhereNoStaysAndYesCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();

        // The first back press must open a dialog; its "no" button closes it and leaves the
        // activity running.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back press shows a new dialog, so the test fetches the latest dialog again
        // rather than reusing the old one.
        main.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(ViewIds.yes).performClick();
        assertFalse(again.isShowing());
        assertTrue(main.isFinishing());
    }

    /**
     * Collects every SweetAlertDialog titled "Loading Ad..." in the order it was shown, including
     * dismissed ones, because getShownDialogs keeps them. Index 0 is the first ad attempt and
     * index 1 the second.
     */
    private static List<Dialog> adLoadingDialogs() {
        List<Dialog> found = new ArrayList<>();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof SweetAlertDialog && "Loading Ad...".equals(((SweetAlertDialog) shown).getTitleText())) {
                found.add(shown);
            }
        }
        return found;
    }

    @Test
    public void anAppOpenAdThatFailsToShowLetsTheAppAndTheNextAdThrough() throws Exception {
        // The manager is one per process; a fresh one watches this test's application
        Field instance = AdManager.class.getDeclaredField("instance");
        // The null receiver in set works only because the field is static; setAccessible lets the
        // write go through whatever its access level.
        instance.setAccessible(true);
        instance.set(null, null);
        // Preloads so an ad is ready before MainActivity starts.
        AdManager.getInstance(RuntimeEnvironment.getApplication()).preloadAds();
        TestSupport.idle();

        // The next show fails. One loading dialog that is no longer showing proves that the
        // failure path closed it.
        AppOpenAd.failNextShowForTests();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        assertEquals(1, adLoadingDialogs().size());
        assertFalse(adLoadingDialogs().get(0).isShowing());

        // Going to the background and back triggers another attempt. A second closed loading
        // dialog shows that the earlier failure did not block it.
        controller.pause().stop().start().resume();
        TestSupport.idle();
        assertEquals(2, adLoadingDialogs().size());
        assertFalse(adLoadingDialogs().get(1).isShowing());
    }

    @Test
    public void updateCheckRunsOnCreateAndResume() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The pause and resume trigger a second update check after the one on create.
        controller.pause().resume();
        // the update service answers from play-core's own threads
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }

        // Passes only if neither check finished the activity or replaced the Home fragment.
        assertFalse(controller.get().isFinishing());
        assertTrue(shown(controller.get()) instanceof HomeFragment);
    }
}
