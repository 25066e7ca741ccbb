/*
 * Receives the result of a successful Firestore read and, by kind, casts the result, target and
 * payload to the types that read expects before calling a static handler. Kinds 0 to 2 take a
 * DocumentSnapshot and serve CheckInActivity, UserCheckListener and RedeemActivity; kinds 3 and 4
 * take a QuerySnapshot plus a SimpleDateFormat for the coins history fragment and its refresh
 * listener.
 */
package com.app.rewardplay.Activities;

import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.rewardplay.Fragments.CoinsHistoryFragment;
import com.app.rewardplay.Fragments.HistoryRefreshListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;

public final class SnapshotSuccessListener implements OnSuccessListener {
    /**
     * Selects both the handler and how target, payload and result are cast; values outside 0 to 4
     * make onSuccess do nothing.
     */
    public final int kind;
    public final Object target;
    /**
     * Second context object for the handler: a dialog, a user, a text view or a date format
     * depending on kind.
     */
    public final Object payload;

    public SnapshotSuccessListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onSuccess(Object result) {
        // A mismatch between kind and the objects given at construction surfaces only here, as a
        // ClassCastException, not when the listener is built.
        switch (kind) {
            case 0: {
                DocumentSnapshot snapshot = (DocumentSnapshot) result;
                CheckInActivity activity = (CheckInActivity) target;
                SweetAlertDialog alertDialog = (SweetAlertDialog) payload;
                CheckInActivity.onRewardSnapshot(activity, alertDialog, snapshot);
                break;
            }
            case 1: {
                DocumentSnapshot snapshot = (DocumentSnapshot) result;
                UserCheckListener listener = (UserCheckListener) target;
                FirebaseUser user = (FirebaseUser) payload;
                UserCheckListener.handleUserSnapshot(listener, user, snapshot);
                break;
            }
            case 2: {
                DocumentSnapshot snapshot = (DocumentSnapshot) result;
                RedeemActivity activity = (RedeemActivity) target;
                TextView noticeView = (TextView) payload;
                RedeemActivity.applyNoticeText(activity, noticeView, snapshot);
                break;
            }
            case 3: {
                SimpleDateFormat format = (SimpleDateFormat) payload;
                QuerySnapshot snapshot = (QuerySnapshot) result;
                CoinsHistoryFragment fragment = (CoinsHistoryFragment) target;
                CoinsHistoryFragment.handleHistoryLoaded(fragment, format, snapshot);
                break;
            }
            case 4: {
                SimpleDateFormat format = (SimpleDateFormat) payload;
                QuerySnapshot snapshot = (QuerySnapshot) result;
                HistoryRefreshListener listener = (HistoryRefreshListener) target;
                HistoryRefreshListener.handleRefreshLoaded(listener, format, snapshot);
                break;
            }
        }
    }
}
