package com.alvarel.caterpillar.analytics.client.main

import android.os.Bundle

/**
 * What an app sees of the analytics client once it is initialized.
 */
interface IAnalytics {
    fun logEvent(key: String, bundle: Bundle)

    fun defaultParameters(bundle: Bundle)

    fun isInitialized(): Boolean

    fun removeUserProperty(key: String)

    fun setUserId(value: String)

    fun setUserProperty(key: String, value: String)
}
