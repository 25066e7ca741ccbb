/*
 * Handles a SweetAlert button click by passing both the dialog captured at construction and the
 * dialog that was clicked to one of two static CheckInActivity dismiss helpers.
 */
package com.app.rewardplay.Activities;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SweetAlertClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final int kind;

    public final SweetAlertDialog dialog;

    public SweetAlertClickListener(SweetAlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(SweetAlertDialog clickedDialog) {
        // Kind 0 selects dismissAlreadyRewardedDialog; any other value selects
        // dismissSystemBusyDialog.
        switch (kind) {
            case 0:
                CheckInActivity.dismissAlreadyRewardedDialog(dialog, clickedDialog);
                break;
            default:
                CheckInActivity.dismissSystemBusyDialog(dialog, clickedDialog);
                break;
        }
    }
}
