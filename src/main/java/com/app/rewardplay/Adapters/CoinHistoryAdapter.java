/*
 * Shows a list of reward records in a RecyclerView, one coins_history row per record with its
 * title, date and coin count. Each view holder binds its row's views once when it is created, so
 * each bind only sets text on those views.
 */
package com.app.rewardplay.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CoinsHistoryBinding;
import app.res.LayoutIds;
import com.app.rewardplay.Models.RewardRecord;

import java.util.ArrayList;

public class CoinHistoryAdapter extends RecyclerView.Adapter<CoinHistoryAdapter.CoinHistoryViewHolder> {

    Context context;
    ArrayList<RewardRecord> list;

    public CoinHistoryAdapter() {}

    public CoinHistoryAdapter(Context context, ArrayList<RewardRecord> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CoinHistoryAdapter.CoinHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it lets RecyclerView add the row itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(LayoutIds.coins_history, parent, false);

        return new CoinHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoinHistoryViewHolder holder, int position) {


        // The list is read by position on each bind, so changes to it only appear after the
        // adapter is notified; the no-argument constructor leaves it null.
        RewardRecord rewardRecord = list.get(position);
        int coins = rewardRecord.getCoins();
        String title = rewardRecord.getTitle();
        String date = rewardRecord.getDate();
        holder.binding.title.setText(rewardRecord.getTitle());
        holder.binding.date.setText(rewardRecord.getDate());
        // String.valueOf turns the int into text, so setText does not treat the coin count as a
        // string resource id.
        holder.binding.historyCoins.setText(String.valueOf(rewardRecord.getCoins()));
    }

    public static class CoinHistoryViewHolder extends RecyclerView.ViewHolder {


        CoinsHistoryBinding binding;

        public CoinHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = CoinsHistoryBinding.bind(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
