/*
 * Stateless, so one instance can serve any dialog; dismissWithAnimation closes the one that was
 * clicked.
 */
package listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

// Cancel button of the update-failed dialog: closes it without retrying.
public final class CancelClickListener implements SweetAlertDialog.OnSweetClickListener {
    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
    }
}
