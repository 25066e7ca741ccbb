package app.update;

import ui.SnackbarManager;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.text.l;

import com.app.rewardplay.Activities.ActionClickListener;
import com.app.rewardplay.Activities.ActivityClickListener;
import com.google.android.gms.common.api.r;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

import logging.PlayCoreLogger;

import snackbar.Snackbar;
import snackbar.SnackbarHandle;
import snackbar.SnackbarRecord;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateManagerHolder;
import appupdate.AppUpdateManagerImpl;
import appupdate.AppUpdateManagerSingleton;
import appupdate.AppUpdateOptions;
import appupdate.AppUpdateService;
import appupdate.CompleteUpdateTask;
import appupdate.InstallStateListeners;

import service.ManagerProvider;
import service.UpdateHandlerProvider;

import install.InstallStateInfo;
import install.InstallStateUpdatedListener;

/**
 * Drives in-app updates. It checks for an update, starts a flexible or immediate flow, and offers
 * a restart snackbar once a download has finished.
 */
public class InAppUpdateHelper {
    private static final int FLEXIBLE_UPDATE_REQUEST_CODE = 1001;
    private final Activity activity;
    private final AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;

    public InAppUpdateHelper(Activity activity) {
        Context context = activity;
        this.activity = activity;
        AppUpdateManagerHolder holder;
        // Lazily create the shared update manager holder
        synchronized (AppUpdateManagerSingleton.class) {
            if (AppUpdateManagerSingleton.instance == null) {
                Context applicationContext = activity.getApplicationContext();
                // Prefers the application context and falls back to the activity only when none is
                // returned.
                l contextWrapper = new l(applicationContext != null ? applicationContext : context, 2);
                AppUpdateManagerSingleton.instance = new AppUpdateManagerHolder(contextWrapper);
            }
            holder = AppUpdateManagerSingleton.instance;
        }
        this.appUpdateManager = (AppUpdateManager) ((ManagerProvider) holder.managerProvider).get();
        initializeListener();
    }

    /**
     * These static entry points let the listener classes reach the private handlers.
     */
    public static void dispatchInstallState(InAppUpdateHelper helper, InstallStateInfo state) {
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
        // Created once, so the listener added in startFlexibleUpdate is the same object removed in
        // unregisterInstallStateListener.
        installStateUpdatedListener = new InstallStateListener(this);
    }

    private void onCheckUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // 2: an update is available
        if (appUpdateInfo.updateAvailability == 2) {
            // Flexible (type 0) is tried first. Immediate (type 1) is used only when no flexible
            // intent is offered. With neither available, nothing starts.
            if (appUpdateInfo.getUpdateIntent(AppUpdateOptions.newBuilder(0).build()) != null) {
                startFlexibleUpdate(appUpdateInfo);
            } else if (appUpdateInfo.getUpdateIntent(AppUpdateOptions.newBuilder(1).build()) != null) {
                startImmediateUpdate(appUpdateInfo);
            }
        }
    }

    private void onInstallStateChanged(InstallState state) {
        Log.d("InAppUpdateManager", "Install State: " + ((InstallStateInfo) state).installStatus);
        int installStatus = ((InstallStateInfo) state).installStatus;
        // 11: the update has been downloaded
        if (installStatus == 11) {
            showSnackbarForCompleteUpdate();
        } else if (installStatus == 4) {
            unregisterInstallStateListener();
        }
    }

    private void onResumeUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // Covers a download that finished while the activity was paused, so the restart prompt
        // still appears on resume.
        if (appUpdateInfo.installStatus == 11) {
            showSnackbarForCompleteUpdate();
        }
    }

    private void onRestartClicked(View view) {
        AppUpdateManagerImpl manager = (AppUpdateManagerImpl) this.appUpdateManager;
        String packageName = manager.context.getPackageName();
        AppUpdateService service = manager.service;
        UpdateHandlerProvider connection = service.connection;
        // Without a service connection the completion request is never sent. Error code -9 is
        // logged at error level.
        if (connection == null) {
            Object[] args = {-9};
            PlayCoreLogger logger = AppUpdateService.logger;
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayCoreLogger.formatMessage(logger.prefix, "onError(%d)", args));
            }
            Tasks.forException(new r(-9));
        } else {
            Object[] args = {packageName};
            AppUpdateService.logger.info("completeUpdate(%s)", args);
            TaskCompletionSource source = new TaskCompletionSource<>();
            // The completion request is wrapped in a second task posted to the connection's
            // handler, so it runs on that handler's thread.
            CompleteUpdateTask task = new CompleteUpdateTask(service, source, source, packageName, 1);
            CompleteUpdateTask postedTask = new CompleteUpdateTask(connection, source, source, task, 2);
            connection.getHandler().post(postedTask);
            source.getTask();
        }
    }

    /**
     * The result arrives asynchronously through UpdateSuccessListener index 1. A failed task
     * triggers no handler here.
     */
    public void checkForAppUpdate() {
        Log.d("InAppUpdateManager","Checking for updates...");
        ((AppUpdateManagerImpl) appUpdateManager).getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(this, 1));
    }

    private void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            ((AppUpdateManagerImpl) appUpdateManager).startUpdateFlowForResult(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(0).build());
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            Log.e("InAppUpdateManager", "Failed to start flexible update", e);
        }
        // Registration runs after the launch attempt whether or not launching threw. Locks are
        // taken manager first, then listeners, matching unregisterInstallStateListener.
        AppUpdateManagerImpl manager = (AppUpdateManagerImpl) appUpdateManager;
        InstallStateUpdatedListener listener = this.installStateUpdatedListener;
        synchronized (manager) {
            InstallStateListeners listeners = manager.stateListeners;
            synchronized (listeners) {
                listeners.logger.info("registerListener");
                // Null is rejected while the lock is held, before the collection is touched.
                if (listener == null) {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
                listeners.registered.add(listener);
                listeners.updateRegistration();
            }
        }
    }

    /**
     * The immediate flow registers no install-state listener, so onInstallStateChanged is not
     * driven by it.
     */
    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            ((AppUpdateManagerImpl) appUpdateManager).startUpdateFlowForResult(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(1).build());
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            Log.e("InAppUpdateManager", "Failed to start immediate update", e);
        }
    }

    private void showSnackbarForCompleteUpdate() {
        View view = activity.findViewById(android.R.id.content);
        int[] buttonStyleAttrs = Snackbar.BUTTON_STYLE_ATTRS;
        ViewGroup parentGroup = null;
        // Walk up to a CoordinatorLayout or the content FrameLayout to host the snackbar
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            // A FrameLayout other than the content frame is kept only as a fallback, and the walk
            // continues upward. A CoordinatorLayout or the content frame ends the search.
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // Thrown only when the walk met no CoordinatorLayout or FrameLayout.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(buttonStyleAttrs);
        // The layout choice depends on whether both button style attributes resolve. A value of -1
        // marks one that did not.
        int resourceId = array.getResourceId(0, -1);
        int resourceId1 = array.getResourceId(1, -1);
        // Recycled before inflation because the attribute values were already copied into locals.
        array.recycle();
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId1 != -1
                ? 2131427452 : 2131427383, parentGroup, false);
        Snackbar snackbar = new Snackbar(context, parentGroup, layout, layout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText("An update has just been downloaded.");
        // With duration -2, the accessibility adjustment below is skipped and timeout stays -2.
        int timeout = -2;
        snackbar.duration = -2;
        ActivityClickListener restartListener = new ActivityClickListener(this, 4);
        Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("RESTART")) {
            snackbar.hasAction = true;
            actionView.setVisibility(0);
            actionView.setText("RESTART");
            actionView.setOnClickListener(new ActionClickListener(1, snackbar, restartListener));
        } else {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
        }
        SnackbarManager manager = SnackbarManager.getInstance();
        int duration = snackbar.duration;
        if (duration != -2) {
            int sdkInt = Build.VERSION.SDK_INT;
            AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
            // Flags 3 mean icons and text. A value of 4 adds controls when an action is present.
            // Below API 29, timeout stays -2 if an action exists while touch exploration is on.
            if (sdkInt >= 29) {
                timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, (snackbar.hasAction ? 4 : 0) | 3);
            } else if (!snackbar.hasAction || !accessibilityManager.isTouchExplorationEnabled()) {
                timeout = duration;
            }
        }
        SnackbarHandle callback = snackbar.managerCallback;
        Object lock = manager.lock;
        // All queue changes happen under the manager lock. If this snackbar is already showing,
        // its timeout is replaced and rescheduled. Otherwise it becomes the next record, reusing
        // an existing one. It shows at once if nothing is current or the current one cannot be
        // cancelled.
        synchronized (lock) {
            if (manager.isCurrent(callback)) {
                SnackbarRecord current = (SnackbarRecord) manager.currentSnackbar;
                current.duration = timeout;
                ((Handler) manager.handler).removeCallbacksAndMessages(current);
                manager.scheduleTimeout((SnackbarRecord) manager.currentSnackbar);
            } else {
                SnackbarRecord next = (SnackbarRecord) manager.nextSnackbar;
                if (next != null && next.callback.get() == callback) {
                    ((SnackbarRecord) manager.nextSnackbar).duration = timeout;
                } else {
                    manager.nextSnackbar = new SnackbarRecord(timeout, callback);
                }
                SnackbarRecord current = (SnackbarRecord) manager.currentSnackbar;
                if (current == null || !manager.cancelSnackbar(current, 4)) {
                    manager.currentSnackbar = null;
                    manager.showNextSnackbar();
                }
            }
        }
    }

    private void unregisterInstallStateListener() {
        InstallStateUpdatedListener listener = this.installStateUpdatedListener;
        if (listener != null) {
            AppUpdateManagerImpl manager = (AppUpdateManagerImpl) appUpdateManager;
            synchronized (manager) {
                InstallStateListeners listeners = manager.stateListeners;
                synchronized (listeners) {
                    listeners.logger.info("unregisterListener");
                    listeners.registered.remove(listener);
                    listeners.updateRegistration();
                }
            }
        }
    }

    /**
     * Uses callback index 0 to re-check for a finished download each time the activity resumes.
     */
    public void onResume() {
        ((AppUpdateManagerImpl) appUpdateManager).getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(this, 0));
    }

    public void onActivityResult(int requestCode, int resultCode) {
    }
}
