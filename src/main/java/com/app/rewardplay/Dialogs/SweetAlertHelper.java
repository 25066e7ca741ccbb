/*
 * Keeps at most one SweetAlertDialog from this helper open: each show method first dismisses the
 * current one, then builds a fresh non-cancelable alert of the given type whose confirm button
 * closes it with an animation. showDialogWithContext only adds body text below the title.
 */
package com.app.rewardplay.Dialogs;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class SweetAlertHelper {
    private SweetAlertDialog sweetAlertDialog;
    private Context context;

    public SweetAlertHelper(Context context) {
        this.context = context;
    }

    public void dismissDialog() {
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismissWithAnimation();
            // The reference is cleared after a dismissal; a dialog closed by its own confirm
            // button keeps its reference, and isShowing then makes the next dismiss do nothing.
            sweetAlertDialog = null;
        }
    }

    public void showDialog(String title, int typeAlertTxt) {
        dismissDialog();
        sweetAlertDialog = new SweetAlertDialog(context, typeAlertTxt);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    public void showDialogWithContext(String titleText, String contextText, int typeAlertTxt) {
        dismissDialog();
        sweetAlertDialog = new SweetAlertDialog(context, typeAlertTxt);
        sweetAlertDialog.setTitleText(titleText);
        sweetAlertDialog.setContentText(contextText);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }
}
