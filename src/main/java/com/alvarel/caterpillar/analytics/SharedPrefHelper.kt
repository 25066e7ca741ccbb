package com.alvarel.caterpillar.analytics

import android.content.Context
import android.content.SharedPreferences

class SharedPrefHelper(private val prefs: SharedPreferences) : AdvIdHolder {

    override var advId: String
        get() = prefs.getString(KEY_ADV_ID, "") ?: ""
        set(value) = prefs.edit().putString(KEY_ADV_ID, value).apply()

    /**
     * True until markFirstOpen is called, so first_open is logged once per install.
     */
    fun isFirstOpen(): Boolean = prefs.getBoolean(KEY_FIRST_OPEN, true)

    fun markFirstOpen() {
        prefs.edit().putBoolean(KEY_FIRST_OPEN, false).apply()
    }

    object SharedPrefHelperFactory {
        fun create(context: Context): SharedPrefHelper {
            return SharedPrefHelper(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
        }
    }

    private companion object {
        const val PREFS_NAME = "caterpillar_analytics"
        const val KEY_ADV_ID = "adv_id"
        const val KEY_FIRST_OPEN = "first_open"
    }
}
