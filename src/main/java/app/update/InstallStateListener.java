/*
 * Passes each Play install-state update to its owning helper through dispatchInstallState; the
 * helper creates one instance and registers it only for flexible updates.
 */
package app.update;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {

    public final InAppUpdateHelper helper;

    public InstallStateListener(InAppUpdateHelper inAppUpdateHelper) {
        this.helper = inAppUpdateHelper;
    }

    @Override // com.google.android.play.core.install.InstallStateUpdatedListener
    public final void onStateUpdate(InstallState installState) {
        InAppUpdateHelper.dispatchInstallState(this.helper, installState);
    }
}
