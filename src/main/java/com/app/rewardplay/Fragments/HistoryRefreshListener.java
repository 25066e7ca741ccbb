/*
 * Reloads the coin history when the user swipes to refresh, working on the CoinsHistoryFragment it
 * was built with. onRefresh repeats the fragment's Firestore query, and handleRefreshLoaded routes
 * a result into updateRefreshedList, which rebuilds the fragment's list, sorts it newest first
 * through HistorySortComparator mode 1, notifies the adapter and stops the spinner. It uses the
 * fragment's firestore, auth, binding, list and adapter fields, so it must only run after the
 * fragment's onCreateView has set them.
 */
package com.app.rewardplay.Fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.rewardplay.Activities.SnapshotSuccessListener;
import com.app.rewardplay.Models.RewardRecord;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final CoinsHistoryFragment fragment;

  public HistoryRefreshListener(CoinsHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // Uses the same day-month-year pattern as the fragment's first load, so both loads order
    // records the same way.
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    fragment.firestore
        .collection("Coins History")
        .document(fragment.auth.getUid())
        .collection("History")
        .get()
        .addOnSuccessListener(new SnapshotSuccessListener(4, this, sdf))
        .addOnFailureListener(e -> fragment.binding.swipeRefresh.setRefreshing(false));
  }

  public static void handleRefreshLoaded(HistoryRefreshListener listener,
                                          SimpleDateFormat sdf, QuerySnapshot queryDocumentSnapshots) {
    updateRefreshedList(listener, sdf, queryDocumentSnapshots);
  }

  private static void updateRefreshedList(HistoryRefreshListener listener,
                                          SimpleDateFormat sdf, QuerySnapshot queryDocumentSnapshots) {
    // Same empty-result rule as the first load: the old list stays in place.
    if (queryDocumentSnapshots.isEmpty()) {
      listener.fragment.binding.notFoundTxt.setVisibility(View.VISIBLE);
    } else {
      listener.fragment.binding.notFoundTxt.setVisibility(View.GONE);
      listener.fragment.list.clear();
      for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
        RewardRecord rewardRecord = documentSnapshot.toObject(RewardRecord.class);
        listener.fragment.list.add(rewardRecord);
      }
      Collections.sort(listener.fragment.list, new HistorySortComparator(sdf, 1));
    }

    listener.fragment.adapter.notifyDataSetChanged();
    // Ends the spinner the swipe started; without this call the indicator keeps spinning.
    listener.fragment.binding.swipeRefresh.setRefreshing(false);
  }

  public static int compareByDate(SimpleDateFormat sdf, RewardRecord first, RewardRecord second) {
      return compareDatesByFormat(sdf, first, second);
  }

  private static int compareDatesByFormat(
      SimpleDateFormat sdf,
      RewardRecord first,
      RewardRecord second) {
    try {
        Date date1 = sdf.parse(first.getDate());
        Date date2 = sdf.parse(second.getDate());
        // Newest first: when first is the later date the result is negative and first sorts ahead;
        // an unparseable date returns 0 instead.
        return date2.compareTo(date1);
    } catch (ParseException e) {
        e.printStackTrace();
        return 0;
    }
  }

}
