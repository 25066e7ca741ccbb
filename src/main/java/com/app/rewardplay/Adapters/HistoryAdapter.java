/*
 * Lists redeem requests in a RecyclerView, one item_history row each, showing the payment method,
 * details, date, a rupee amount derived from the coins, a status badge and a method logo. Each
 * bind reads one request by position and writes every one of these views, setting a text,
 * background or image in every branch, so a recycled row keeps nothing from its previous request.
 */
package com.app.rewardplay.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemHistoryBinding;
import app.res.DrawableIds;
import app.res.LayoutIds;
import com.app.rewardplay.Models.RedeemRequest;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    Context context;
    ArrayList<RedeemRequest> list;

    public HistoryAdapter() {}

    public HistoryAdapter(Context context, ArrayList<RedeemRequest> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it lets RecyclerView add the row itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.HistoryViewHolder holder, int position) {

        RedeemRequest redeemRequest = list.get(position);

        String status = redeemRequest.getStatus();
        int coins = redeemRequest.getCoins();
        String payment_method = redeemRequest.getPaymentMethod();
        holder.binding.payMethod.setText(redeemRequest.getPaymentMethod());
        holder.binding.paymentDt.setText(redeemRequest.getPaymentDetails());
        holder.binding.date.setText(redeemRequest.getDate());

        // The rupee figure is the coin count times 0.001. Three exact results get fixed labels of
        // 10, 20 and 50 rupees, and any other value is printed as the raw double; for example,
        // 1000 coins gives 1.0 and shows "(₹ 1.0)".
        double earn = coins * 0.001;


        if (earn == 1.2) {
            holder.binding.earn.setText("(₹ 10.0)");
        } else if (earn == 2.4) {
            holder.binding.earn.setText("(₹ 20.0)");
        } else if (earn == 5.2) {
            holder.binding.earn.setText("(₹ 50.0)");
        } else {
            holder.binding.earn.setText("(₹ " + earn + ")");
        }


        // Status is compared as a string. "false" means pending and "reject" means rejected, and
        // every other value, "true" included, shows as success. A null status throws here.
        if (status.equals("false")) {
            holder.binding.payStatus.setText("Pending");
            holder.binding.payStatus.setBackgroundResource(DrawableIds.btn_redeem_back);
        } else if (status.equals("reject")) {
            holder.binding.payStatus.setText("Rejected");
            holder.binding.payStatus.setBackgroundResource(DrawableIds.btn_suspend);
        } else {
            holder.binding.payStatus.setText("Success");
            holder.binding.payStatus.setBackgroundResource(DrawableIds.btn_success);
        }

        // Matching is case-sensitive; other methods show no logo, not a recycled row's.
        if (payment_method.equals("Paypal")) {
            holder.binding.logo.setImageResource(DrawableIds.paypal);
        } else if (payment_method.equals("Upi")) {
            holder.binding.logo.setImageResource(DrawableIds.upi2);
        } else {
            holder.binding.logo.setImageDrawable(null);
        }

    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        ItemHistoryBinding binding;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            // The binding is made once per holder, so onBindViewHolder never looks views up again.
            binding = ItemHistoryBinding.bind(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
