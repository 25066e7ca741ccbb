/*
 * Runs the Play in-app update flow for one activity: checkForAppUpdate asks the AppUpdateManager
 * for update info, and UpdateSuccessListener routes the reply through the static dispatch methods
 * to onCheckUpdateInfo, which starts a flexible or immediate flow. Only the flexible path
 * registers InstallStateListener, so its download states reach onInstallStateChanged. A finished
 * download shows an indefinite Snackbar whose restart action ends in completeUpdate. The host
 * activity's onResume and onDestroy must call this helper's methods of the same name, so a
 * download that finished while paused is re-prompted and the listener is released.
 */
package app.update;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;
import android.view.View;

import com.app.rewardplay.Activities.ViewClickDispatcher;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdateHelper {
    // Both flows pass it; onActivityResult does not look at the result.
    private static final int UPDATE_REQUEST_CODE = 1001;
    /**
     * Used both to launch the update flow and to find the content view the Snackbar attaches to.
     */
    private final Activity activity;
    private final AppUpdateManager appUpdateManager;
    /**
     * Built once in the constructor, so registration and unregistration always act on the same
     * instance.
     */
    private InstallStateUpdatedListener installStateUpdatedListener;

    public InAppUpdateHelper(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
        initializeListener();
    }

    /**
     * These static bridges let the separate listener classes reach the helper's private handlers.
     */
    public static void dispatchInstallState(InAppUpdateHelper helper, InstallState state) {
        helper.onInstallStateChanged(state);
    }

    public static void dispatchResume(InAppUpdateHelper helper, AppUpdateInfo appUpdateInfo) {
        helper.onResumeUpdateInfo(appUpdateInfo);
    }

    public static void dispatchCheckUpdate(InAppUpdateHelper helper, AppUpdateInfo appUpdateInfo) {
        helper.onCheckUpdateInfo(appUpdateInfo);
    }

    public static void dispatchRestartClick(InAppUpdateHelper helper, View view) {
        helper.onRestartClicked(view);
    }

    private void initializeListener() {
        installStateUpdatedListener = new InstallStateListener(this);
    }

    private void onCheckUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // Any other availability, such as no update, ends here with nothing started.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Flexible is checked first, so when both types are allowed the flexible flow wins;
            // when neither is allowed nothing starts.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build())) {
                startFlexibleUpdate(appUpdateInfo);
            } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())) {
                startImmediateUpdate(appUpdateInfo);
            }
        }
    }

    private void onInstallStateChanged(InstallState state) {
        Log.d("InAppUpdateManager", "Install State: " + state.installStatus());
        int installStatus = state.installStatus();
        // Each DOWNLOADED callback makes a new Snackbar; statuses other than these two are only
        // logged.
        if (installStatus == InstallStatus.DOWNLOADED) {
            showSnackbarForCompleteUpdate();
        } else if (installStatus == InstallStatus.INSTALLED) {
            // INSTALLED is the end of the flow, so the listener is dropped here rather than
            // waiting for onDestroy.
            unregisterInstallStateListener();
        }
    }

    private void onResumeUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // Catches a download that completed while the activity was not resumed, when the live
        // callback's prompt may not have been seen.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showSnackbarForCompleteUpdate();
        }
    }

    private void onRestartClicked(View view) {
        // The view argument is ignored; completeUpdate installs the downloaded update and restarts
        // the app.
        appUpdateManager.completeUpdate();
    }

    /**
     * The result arrives asynchronously through UpdateSuccessListener kind 1. A failed task
     * triggers no handler here.
     */
    public void checkForAppUpdate() {
        Log.d("InAppUpdateManager","Checking for updates...");
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(this, 1));
    }

    private void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                    UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            Log.e("InAppUpdateManager", "Failed to start flexible update", e);
        }
        // Registration runs after the launch attempt whether or not launching threw.
        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    /**
     * Unlike the flexible path, no install listener is registered here, so onInstallStateChanged
     * gets no callbacks from this flow.
     */
    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                    UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            Log.e("InAppUpdateManager", "Failed to start immediate update", e);
        }
    }

    private void showSnackbarForCompleteUpdate() {
        // android.R.id.content is the activity's root content container, so the Snackbar can
        // attach without a layout-specific view.
        View view = activity.findViewById(android.R.id.content);
        // Indefinite, so the prompt stays until the user restarts.
        Snackbar.make(view, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", new ViewClickDispatcher(this, 4))
                .show();
    }

    private void unregisterInstallStateListener() {
        // The constructor always assigns the field, so this check only guards against it being
        // null later.
        if (installStateUpdatedListener != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    /**
     * Uses UpdateSuccessListener kind 0 to re-check for a finished download each time the activity resumes.
     */
    public void onResume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(this, 0));
    }

    /**
     * The update manager outlives the activity, and the listener holds this helper and so the
     * activity: a declined, failed or unfinished update would leave it registered.
     */
    public void onDestroy() {
        unregisterInstallStateListener();
    }

    public void onActivityResult(int requestCode, int resultCode) {
    }
}
