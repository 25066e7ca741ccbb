/*
 * Shows the signed-in user's coin history as a list sorted newest first. onCreateView shows a
 * loading dialog and reads every document in the user's History subcollection under Coins History,
 * handing a successful result to SnapshotSuccessListener together with this fragment and the date
 * format; a failure only closes the dialog. handleHistoryLoaded passes a query result to
 * updateHistoryList, which rebuilds the shared list, sorts it through HistorySortComparator mode
 * 0, notifies the adapter and closes the dialog. Swipe-to-refresh is handed to
 * HistoryRefreshListener, which reads and writes this fragment's package-private fields, so they
 * must all be set here first.
 */
package com.app.rewardplay.Fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TransactionsBinding;
import app.res.LayoutIds;

import com.app.rewardplay.Activities.SnapshotSuccessListener;
import com.app.rewardplay.Adapters.CoinHistoryAdapter;
import com.app.rewardplay.Models.RewardRecord;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class CoinsHistoryFragment extends Fragment {
    TransactionsBinding binding;
    Dialog dialog;
    FirebaseAuth auth;
    FirebaseFirestore firestore;
    /**
     * The adapter and HistoryRefreshListener both work on this one list; each loader clears and
     * refills it before notifying the adapter.
     */
    ArrayList<RewardRecord> list;
    CoinHistoryAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TransactionsBinding.inflate(inflater,container,false);
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        list = new ArrayList<>();
        binding.historyRecy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dialog = new Dialog(getContext());
        // The dialog covers only the first load; refreshes show the swipe spinner instead.
        dialog.setContentView(LayoutIds.loading_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
        }
        dialog.show();
        adapter = new CoinHistoryAdapter(getContext(),list);
        binding.historyRecy.setAdapter(adapter);
        // Record dates are parsed with this day-month-year pattern; a date string that does not
        // fit it makes compareDatesByFormat return 0.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // Reads the whole subcollection with no ordering or limit, so the order comes only from
        // the sort on the device.
        firestore.collection("Coins History").document(auth.getUid()).collection("History").get()
                .addOnSuccessListener(new SnapshotSuccessListener(3, this, sdf))
                .addOnFailureListener(e -> dialog.dismiss());
        binding.swipeRefresh.setOnRefreshListener(new HistoryRefreshListener(this));
        return binding.getRoot();
    }

    public static void handleHistoryLoaded(CoinsHistoryFragment fragment,
        SimpleDateFormat sdf, QuerySnapshot queryDocumentSnapshots) {
      updateHistoryList(fragment, sdf, queryDocumentSnapshots);
    }

    private static void updateHistoryList(CoinsHistoryFragment fragment,
        SimpleDateFormat sdf, QuerySnapshot queryDocumentSnapshots) {
      // On an empty result only the not-found text is shown; the list is not cleared, but the
      // adapter is still notified and the dialog closed.
      if (queryDocumentSnapshots.isEmpty()) {
        fragment.binding.notFoundTxt.setVisibility(View.VISIBLE);
      } else {
        fragment.binding.notFoundTxt.setVisibility(View.GONE);
        fragment.list.clear();
        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
          // toObject maps the document's fields onto RewardRecord properties by name.
          RewardRecord rewardRecord = documentSnapshot.toObject(RewardRecord.class);
          fragment.list.add(rewardRecord);
        }
        // Sorting runs once, after the list is fully filled.
        Collections.sort(fragment.list, new HistorySortComparator(sdf, 0));
      }
      fragment.adapter.notifyDataSetChanged();
      fragment.dialog.dismiss();
    }

    public static int compareByDate(
        SimpleDateFormat sdf, RewardRecord first, RewardRecord second) {
      return compareDatesByFormat(sdf, first, second);
    }

    private static int compareDatesByFormat(
        SimpleDateFormat sdf,
        RewardRecord first,
        RewardRecord second) {
      try {
        Date date1 = sdf.parse(first.getDate());
        Date date2 = sdf.parse(second.getDate());
        // Comparing second against first reverses the natural order: if first is earlier,
        // date2.compareTo(date1) is positive, so first sorts after second and the newest records
        // come first.
        return date2.compareTo(date1);
      } catch (ParseException e) {
        e.printStackTrace();
        // Treats the pair as equal, so one bad date string does not abort the sort.
        return 0;
      }
    }

}
