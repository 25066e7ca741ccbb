/*
 * Callback that receives the adapter position of a chosen row; PaymentAdapter fires it on an
 * ordinary click.
 */
package com.app.rewardplay.Adapters;

public interface OnItemLongClickListener {
    void onLongClick(int position);
}
