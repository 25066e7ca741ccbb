/*
 * Loads the signed-in user's redeem requests once from the Firestore path redeem/{uid}/request,
 * turns each document into a RedeemRequest and sorts them by their day-month-year date. The list
 * object is created once and filled in place. The adapter holds that same reference, so it shows
 * the new contents after notifyDataSetChanged. The date format built here also goes to the
 * swipe-refresh listener, so reloads sort by the same rule.
 */
package com.app.rewardplay.Fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.rewardplay.Adapters.HistoryAdapter;
import com.app.rewardplay.Models.RedeemRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.binding.FragmentWithdrawalBinding;
import app.res.LayoutIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Lists the signed-in user's redeem requests from Firestore, newest date first. Swipe-to-refresh
 * reloads them through WithdrawalRefreshListener.
 */
public class HistoryFragment extends Fragment {
FragmentWithdrawalBinding binding;
FirebaseFirestore firestore;
FirebaseAuth auth;
/**
 * Shared with HistoryAdapter and only changed in place (clear and add), so the adapter never holds
 * a stale list.
 */
ArrayList<RedeemRequest>list;
HistoryAdapter adapter;
/**
 * Loading dialog shown while the first query runs.
 */
Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWithdrawalBinding.inflate(inflater,container,false);
        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();
        // Must exist before the adapter is built, because the adapter receives this reference.
        list = new ArrayList<>();
        binding.historyRecy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dialog = new Dialog(getContext());
        dialog.setContentView(LayoutIds.loading_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
        }
        // The loading dialog is dismissed once the first query answers, in the success or the
        // failure listener.
        dialog.show();
        adapter = new HistoryAdapter(getContext(),list);
        binding.historyRecy.setAdapter(adapter);
        // Pattern is two-digit day, two-digit month and four-digit year, separated by dashes; a
        // stored date in another shape fails to parse in compareByDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        firestore.collection("redeem").document(auth.getUid()).collection("request").get().addOnSuccessListener(snapshot->{

            // An empty result only shows the not-found text; the list is cleared only when
            // documents come back.
            if (snapshot.isEmpty()){
                binding.notFoundTxt.setVisibility(View.VISIBLE);
            }else {
                binding.notFoundTxt.setVisibility(View.GONE);

                // Cleared before refilling so a repeated load does not append duplicates.
                list.clear();
                for (DocumentSnapshot ds: snapshot){
                    // Firestore maps the document's fields by name onto RedeemRequest's
                    // properties.
                    RedeemRequest redeemRequest = ds.toObject(RedeemRequest.class);
                    list.add(redeemRequest);
                }

                Collections.sort(list, (first, second) -> compareByDate(dateFormat,first,second));

            }
            // Runs for both outcomes, so the adapter is refreshed even when nothing was found.
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }).addOnFailureListener(e -> dialog.dismiss());
       binding.swipeRefresh.setOnRefreshListener(new WithdrawalRefreshListener(this, dateFormat));
        return binding.getRoot();
    }
    // Newest date first
    static int compareByDate(SimpleDateFormat dateFormat, RedeemRequest firstRedeemRequest, RedeemRequest secondRedeemRequest) {
        try {
            Date date1 = dateFormat.parse(firstRedeemRequest.getDate());
            Date date2 = dateFormat.parse(secondRedeemRequest.getDate());
            // Arguments are reversed to give newest first: if first is day 1 and second is day 3
            // of the same month, date2 is later, the result is positive, and first sorts after
            // second.
            return date2.compareTo(date1) ;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If either date fails to parse, the pair counts as equal; Collections.sort is stable, so
        // such entries keep their loaded order.
        return 0;
    }
}
