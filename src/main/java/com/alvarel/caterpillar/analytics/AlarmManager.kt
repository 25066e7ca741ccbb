package com.alvarel.caterpillar.analytics

import android.content.Context

/**
 * Sets no alarms: the sync is scheduled through WorkManager. Kept because AnalyticsImpl takes one.
 */
class AlarmManager(context: Context)
