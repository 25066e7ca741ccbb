/*
 * Wraps a reusable, title-less, non-cancelable Dialog that shows a progress spinner with a
 * message; the dialog is built once in the constructor. showDialog recolours the text and the
 * spinner before showing it, and dismissDialog hides it only when it is showing.
 */
package com.app.rewardplay.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

public class ProgressDialog2 {

    private final Dialog dialog;
    private Context context;


    public ProgressDialog2(Context context) {

        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_progress);
        dialog.getWindow().setBackgroundDrawableResource(DrawableIds.spin_btn_back);
        dialog.setCancelable(false);
    }


    public void dismissDialog() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    /**
     * color must be an ARGB value, not a colour resource id, because it goes straight to
     * setTextColor and the spinner's colour filter.
     */
    public void showDialog(String title, int color) {

        TextView progressText = dialog.findViewById(ViewIds.progress_text);
        progressText.setText(title);
        progressText.setTextColor(color);

        ProgressBar progressBar = dialog.findViewById(ViewIds.loadingDialog);
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        dialog.show();
    }
}
