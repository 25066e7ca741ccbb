/*
 * Runtime-permission helper. The stored context checks whether POST_NOTIFICATIONS is already
 * granted, and the activity passed in shows the system prompt when it is not.
 */
package com.app.rewardplay.Others;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the permission to post notifications where Android requires it.
 */
public class NotificationService {
    private final Context context;

    public NotificationService(Context context) {
        this.context = context;
    }

    /**
     * Does nothing on older Android versions or when the permission is already granted. The user's
     * answer comes back asynchronously to the activity, not to this method.
     */
    public void checkNotificationPermission(Activity activity) {
        // Only Android 13 (API 33) and later need POST_NOTIFICATIONS granted at run time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            // 123 is the request code MainActivity.onRequestPermissionsResult answers
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123);
        }
    }
}
