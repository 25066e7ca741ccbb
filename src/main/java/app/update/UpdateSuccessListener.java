/*
 * Routes a successful AppUpdateInfo query back to the helper: kind 0, used by onResume, only
 * re-checks for a finished download, while any other kind, such as the 1 from checkForAppUpdate,
 * runs the full update check.
 */
package app.update;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class UpdateSuccessListener implements OnSuccessListener {

    public final int kind;
    public final InAppUpdateHelper helper;

    public UpdateSuccessListener(InAppUpdateHelper inAppUpdateHelper, int kind) {
        this.kind = kind;
        this.helper = inAppUpdateHelper;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // The listener is raw, so the result arrives as Object and is cast to AppUpdateInfo for
        // both branches.
        switch (this.kind) {
            case 0:
                InAppUpdateHelper.dispatchResume(this.helper, (AppUpdateInfo) result);
                return;
            default:
                InAppUpdateHelper.dispatchCheckUpdate(this.helper, (AppUpdateInfo) result);
                return;
        }
    }
}
