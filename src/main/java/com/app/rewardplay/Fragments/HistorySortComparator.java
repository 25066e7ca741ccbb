/*
 * Lets one comparator class sort either history list by date, choosing which static compareByDate
 * to call from sortMode: 0 and 1 sort RewardRecord lists, while 2 and any other value sort
 * RedeemRequest lists.
 */
package com.app.rewardplay.Fragments;

import com.app.rewardplay.Models.RedeemRequest;
import com.app.rewardplay.Models.RewardRecord;

import java.text.SimpleDateFormat;
import java.util.Comparator;

public final class HistorySortComparator implements Comparator<Object> {
  public final int sortMode;
  public final SimpleDateFormat dateFormat;

  public HistorySortComparator(SimpleDateFormat dateFormat, int sortMode) {
    this.sortMode = sortMode;
    this.dateFormat = dateFormat;
  }

  @Override
  public final int compare(Object first, Object second) {
    // Elements are cast to the type the mode expects, so a mode that does not match the list's
    // element type throws ClassCastException during the sort.
    switch (sortMode) {
      case 0:
        return CoinsHistoryFragment.compareByDate(
            dateFormat, (RewardRecord) first, (RewardRecord) second);
      case 1:
        return HistoryRefreshListener.compareByDate(
            dateFormat, (RewardRecord) first, (RewardRecord) second);
      case 2:
        return HistoryFragment.compareByDate(
            dateFormat, (RedeemRequest) first, (RedeemRequest) second);
      default:
        return WithdrawalRefreshListener.compareByDate(
            dateFormat, (RedeemRequest) first, (RedeemRequest) second);
    }
  }
}
