package callbacks;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.rewardplay.Activities.CheckInActivity;

/**
 * Confirm click of the check-in reward dialog (kind 4). No ad is shown here: it closes the dialog
 * and reloads the balance.
 */
public final class RewardConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final int kind;
    public final CheckInActivity activity;
    public final SweetAlertDialog dialog;

    public RewardConfirmListener(int kind, CheckInActivity activity, SweetAlertDialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        CheckInActivity.onRewardDismissed(activity, dialog, sDialog);
    }
}
