package app.update;

import install.InstallStateInfo;
import install.InstallStateUpdatedListener;

/**
 * There is one instance per helper, so the object registered for install updates is the same one
 * later unregistered.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {

    public final InAppUpdateHelper helper;

    public InstallStateListener(InAppUpdateHelper inAppUpdateHelper) {
        this.helper = inAppUpdateHelper;
    }

    @Override // install.InstallStateUpdatedListener
    public final void onStateUpdate(InstallStateInfo installStateInfo) {
        InAppUpdateHelper.dispatchInstallState(this.helper, installStateInfo);
    }
}
