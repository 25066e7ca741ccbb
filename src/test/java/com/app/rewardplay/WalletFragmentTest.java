/*
 * Checks the wallet screen inside MainActivity. setUp seeds a fresh user with 1500 coins, one coin
 * transaction and one withdrawal request. openWallet selects the wallet tab and keeps the fragment
 * placed in the container. The tests then read the balance, the two tab titles and each tab page's
 * rows. Rows are read by binding every adapter position into a new holder and joining that
 * holder's texts with "|", and the result is compared with the constants. The refresh test adds
 * newer rows after the screen opened, pulls each page, and expects the newer row listed first.
 */
package com.app.rewardplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.rewardplay.Activities.MainActivity;
import com.app.rewardplay.Fragments.CoinsHistoryFragment;
import com.app.rewardplay.Fragments.HistoryFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {
    /**
     * Each constant is one row's non-empty texts in view-tree order, joined by "|". Parts not
     * seeded here, such as "Date:" and "Coins", must come from the row layout.
     */
    private static final String OLD_TRANSACTION = "Check-In Bonus|Date:|01-02-2025|Coins|20";
    private static final String NEW_TRANSACTION = "Spin Bonus|Date:|05-02-2025|Coins|20";
    /**
     * The withdrawal rows are seeded with coins 1200 and status "false". They are expected to read
     * "(₹ 10.0)" and "Pending", so the shown text is not the stored values.
     */
    private static final String OLD_WITHDRAWAL = "Upi|first@upi|01-02-2025|(₹ 10.0)|Pending";
    private static final String NEW_WITHDRAWAL = "Upi|second@upi|05-02-2025|(₹ 10.0)|Pending";
    /**
     * Set in setUp and used as the document id under which both tabs' rows are stored.
     */
    private String uid;
    /**
     * Null until openWallet runs, so page() and the assertions need openWallet first.
     */
    private Fragment wallet;

    @Before
    public void setUp() {
        // Must come before signInUser: reset empties the store, and signInUser then writes into
        // the emptied store.
        TestSupport.reset();
        uid = TestSupport.signInUser(1500);
        // Seeded before MainActivity is built, so the wallet's first load already finds one row
        // per tab.
        addTransaction("Check-In Bonus", "01-02-2025");
        addWithdrawal("first@upi", "01-02-2025");
    }

    private void addTransaction(String title, String date) {
        Map<String, Object> row = new HashMap<>();
        // Stored as an Integer, while signInUser's counters are Long.
        row.put("coins", 20);
        row.put("title", title);
        row.put("date", date);
        // Goes under Coins History/{uid}/History with a generated id. The add task is not awaited.
        FirebaseFirestore.getInstance().collection("Coins History").document(uid).collection("History").add(row);
    }

    private void addWithdrawal(String upiId, String date) {
        Map<String, Object> row = new HashMap<>();
        row.put("paymentMethod", "Upi");
        row.put("paymentDetails", upiId);
        row.put("date", date);
        // The status string "false" is what the row is expected to show as "Pending".
        row.put("status", "false");
        row.put("coins", 1200);
        // Goes under redeem/{uid}/request, the path the withdrawals tab is expected to read.
        FirebaseFirestore.getInstance().collection("redeem").document(uid).collection("request").add(row);
    }

    private void openWallet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what MainActivity posted during setup before the tab is switched.
        TestSupport.idle();
        ((BottomNavigationView) main.findViewById(ViewIds.bnView)).setSelectedItemId(ViewIds.nav_wallet);
        // Selecting the tab swaps the fragment in. 100 ms of looper time lets posted and briefly
        // delayed work run before the container is read.
        TestSupport.idleFor(100);
        wallet = main.getSupportFragmentManager().findFragmentById(ViewIds.container);
    }

    private View page(Class<? extends Fragment> type) {
        // Pages are the wallet's child fragments. The first instance of type wins, and its view is
        // returned, which is null if that view is gone.
        for (Fragment child : wallet.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) return child.getView();
        }
        // An AssertionError makes a missing page fail the test instead of passing a null view on.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Each row as the list binds it, its texts joined by "|" (the page is too short to lay them all out). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> rows(View page) {
        // Both pages use the same list id, so the page passed in decides which list is read.
        RecyclerView list = page.findViewById(ViewIds.historyRecy);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a holder created for its own view type and then bound, as the
            // list would do for a laid-out row. The holder is never attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            collect(holder.itemView, row);
            rows.add(row.toString());
        }
        return rows;
    }

    private static void collect(View view, StringBuilder out) {
        // Empty texts are skipped and the first text gets no separator, so "A", "", "B" gives
        // "A|B". Visibility is not checked, so hidden texts are joined too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsBalanceAndBothTabsWithTheirRows() {
        openWallet();

        // The balance is expected as the bare number seeded by signInUser.
        assertEquals("1500", ((TextView) wallet.getView().findViewById(ViewIds.blcoins)).getText().toString());
        TabLayout tabs = wallet.getView().findViewById(ViewIds.tab);
        assertEquals("Transactions", tabs.getTabAt(0).getText().toString());
        assertEquals("Withdrawals", tabs.getTabAt(1).getText().toString());
        // Exactly one seeded row per tab.
        assertEquals(Arrays.asList(OLD_TRANSACTION), rows(page(CoinsHistoryFragment.class)));
        assertEquals(Arrays.asList(OLD_WITHDRAWAL), rows(page(HistoryFragment.class)));
    }

    @Test
    public void bothTabsRefreshOnPull() throws Exception {
        openWallet();
        // Added after the wallet opened, so the pages can show them only after a refresh.
        addTransaction("Spin Bonus", "05-02-2025");
        addWithdrawal("second@upi", "05-02-2025");

        for (Class<? extends Fragment> type : Arrays.asList(CoinsHistoryFragment.class, HistoryFragment.class)) {
            SwipeRefreshLayout swipe = page(type).findViewById(ViewIds.swipe_refresh);
            // Turned on first so that isRefreshing() afterwards shows the page's listener turned
            // it off.
            swipe.setRefreshing(true);
            // SwipeRefreshLayout has no public getter for its listener, so the private mListener
            // field is read by reflection. If that field is renamed, this line throws
            // NoSuchFieldException.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            // Lets the reload the listener started deliver its rows before the spinner is checked.
            TestSupport.idleFor(100);
            assertFalse(swipe.isRefreshing());
        }

        // The 05-02-2025 rows are expected before the 01-02-2025 ones.
        assertEquals(Arrays.asList(NEW_TRANSACTION, OLD_TRANSACTION), rows(page(CoinsHistoryFragment.class)));
        assertEquals(Arrays.asList(NEW_WITHDRAWAL, OLD_WITHDRAWAL), rows(page(HistoryFragment.class)));
    }
}
