package com.alvarel.caterpillar.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Reports each activity coming to and leaving the foreground, named by its class.
 */
internal class ActivityLifecycleTracker(
    private val onEvent: (String, Bundle) -> Unit
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        onEvent("activity_resumed", Bundle().apply { putString("activity", activity.javaClass.simpleName) })
    }

    override fun onActivityPaused(activity: Activity) {
        onEvent("activity_paused", Bundle().apply { putString("activity", activity.javaClass.simpleName) })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
