/*
 * Dialog fragment that shows a supplied AlertDialog and passes cancellation to an optional
 * listener. Without a supplied dialog it stops showing itself as a dialog and returns an empty
 * fallback.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment extends DialogFragment {
    public AlertDialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog fallbackDialog;

    public ErrorDialogFragment() {}

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        // With no listener set, a cancel is ignored.
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog dialog = this.dialog;
        if (dialog == null) {
            // With no dialog supplied, the fragment no longer shows the returned dialog as a
            // window.
            setShowsDialog(false);
            // The fallback is built once and then reused on later calls.
            if (this.fallbackDialog == null) {
                Activity activity = getActivity();
                // Throws if the fragment is not attached to an activity.
                Preconditions.checkNotNull(activity);
                this.fallbackDialog = new AlertDialog.Builder(activity).create();
            }
            return this.fallbackDialog;
        }
        return dialog;
    }

    public ErrorDialogFragment(int ignored) {}
}
