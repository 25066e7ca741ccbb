/*
 * Checks the refer screen for a user signed in with 300 coins: it shows the refer code and the
 * balance, copies the code to the clipboard, and starts RedeemActivity from its redeem button.
 * setUp builds the activity only after the sign-in and then idles, so the shown values come from
 * the loaded user.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.app.rewardplay.Activities.RedeemActivity;
import com.app.rewardplay.Activities.ReferActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ReferActivityTest {
    private ReferActivity refer;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signInUser(300);
        refer = Robolectric.buildActivity(ReferActivity.class).setup().get();
        TestSupport.idle();
    }

    @Test
    public void showsReferCodeAndCoins() {
        // "TESTER" is the refer code the test expects for the user that TestSupport.signInUser
        // creates.
        assertEquals("TESTER", ((TextView) refer.findViewById(ViewIds.referCode)).getText().toString());
        assertEquals("300", ((TextView) refer.findViewById(ViewIds.coins)).getText().toString());
    }

    @Test
    public void copyPutsTheCodeOnTheClipboard() {
        refer.findViewById(ViewIds.copyCode).performClick();

        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TESTER", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void redeemCodeOpensRedeem() {
        refer.findViewById(ViewIds.redeemCode).performClick();

        // getNextStartedActivity reports the Intent the click started, without running the next
        // screen.
        assertEquals(RedeemActivity.class.getName(), shadowOf(refer).getNextStartedActivity().getComponent().getClassName());
    }
}
