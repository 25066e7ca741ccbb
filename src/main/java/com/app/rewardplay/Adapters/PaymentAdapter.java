/*
 * Shows reward badges as upi_payment_gatway cards with a coin count, an icon and rupee text, and
 * reports taps to a listener supplied by the caller. A tap on a card's upiCard view passes the row
 * position to that listener's onLongClick, and the caller resolves that index against its own
 * list.
 */
package com.app.rewardplay.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.UpiPaymentGatewayBinding;
import app.res.LayoutIds;
import com.app.rewardplay.Models.RewardBadge;

import java.util.ArrayList;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    Context context;
    ArrayList<RewardBadge> list;
    OnItemLongClickListener listener;

    public PaymentAdapter() {}

    public PaymentAdapter(Context context, ArrayList<RewardBadge> list, OnItemLongClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public PaymentAdapter.PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.upi_payment_gatway, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentAdapter.PaymentViewHolder holder, int position) {


        RewardBadge rewardBadge = list.get(position);
        // Concatenating with an empty string turns the int coin count into text; passing the int
        // straight to setText would make it be read as a string resource id.
        holder.binding.btnWithd.setText("" + rewardBadge.getCoins());
        // getIcon must return a drawable resource id, because it goes to setImageResource.
        holder.binding.paymentIcon.setImageResource(rewardBadge.getIcon());
        holder.binding.rupeetext.setText(String.valueOf(rewardBadge.getRupeetext()));

        // The listener is replaced on every bind, and it captures the position this row was bound
        // with.
        holder.binding.upiCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLongClick(position);
            }
        });
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {


        UpiPaymentGatewayBinding binding;

        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = UpiPaymentGatewayBinding.bind(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
