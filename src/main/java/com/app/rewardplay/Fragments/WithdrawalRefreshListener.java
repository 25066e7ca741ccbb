/*
 * Refreshes HistoryFragment's payout requests when the user swipes. It reads every document under
 * redeem/{uid}/request and rebuilds the fragment's list from them. It then sorts newest first by
 * parsing each date with the shared SimpleDateFormat and notifies the fragment's adapter. It owns
 * no data: the list, adapter, binding, auth and firestore all belong to the fragment.
 */
package com.app.rewardplay.Fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.rewardplay.Models.RedeemRequest;
import com.google.firebase.firestore.DocumentSnapshot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * Swipe-to-refresh handler that repeats HistoryFragment's query and sort on the fragment's own
 * list and adapter.
 */
public class WithdrawalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

   final  HistoryFragment historyFragment;
   final SimpleDateFormat dateFormat;


    public WithdrawalRefreshListener(HistoryFragment historyFragment, SimpleDateFormat dateFormat) {
        this.historyFragment = historyFragment;
        this.dateFormat = dateFormat;
    }

    /**
     * The query has no ordering, so the sort below is the only thing that sets the order of the
     * rows.
     */
    @Override
    public void onRefresh() {
       // Reads the fragment's fields directly, so it must run after onCreateView has set them.
       historyFragment.firestore.collection("redeem").document(historyFragment.auth.getUid()).collection("request").get().addOnSuccessListener(snapshot -> {

           // As on first load, an empty result keeps the old rows but shows the not-found text.
           if (snapshot.isEmpty()){
               historyFragment.binding.notFoundTxt.setVisibility(View.VISIBLE);
           }else {
               historyFragment.binding.notFoundTxt.setVisibility(View.GONE);

               // The old rows are cleared only here, once there are documents to replace them.
               historyFragment.list.clear();
               for (DocumentSnapshot ds: snapshot){
                   RedeemRequest redeemRequest = ds.toObject(RedeemRequest.class);
                   historyFragment.list.add(redeemRequest);
               }

                // Example: first dated 5 March and second dated 3 March gives
                // date2.compareTo(date1) < 0, so 5 March comes first.
                Collections.sort(historyFragment.list, (first, second) -> compareByDate(dateFormat,first,second));

           }
           historyFragment.adapter.notifyDataSetChanged();
           // The spinner stops after a successful fetch, and after a failed one below.
           historyFragment.binding.swipeRefresh.setRefreshing(false);
       }).addOnFailureListener(e -> historyFragment.binding.swipeRefresh.setRefreshing(false));
    }
    // Newest date first
    static int compareByDate(SimpleDateFormat dateFormat, RedeemRequest firstRedeemRequest, RedeemRequest secondRedeemRequest) {
        // If either date fails to parse, the pair is treated as equal.
        try {
            Date date1 = dateFormat.parse(firstRedeemRequest.getDate());
            Date date2 = dateFormat.parse(secondRedeemRequest.getDate());
            return date2.compareTo(date1) ;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
