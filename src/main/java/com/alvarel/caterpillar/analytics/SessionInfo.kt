package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Passed to the sync job as JSON in its input data, so every field must survive Gson.
 */
data class SessionInfo(
    @SerializedName("sdk_token") val sdkToken: String,
    @SerializedName("device") val deviceInfo: DeviceLog,
    @SerializedName("geo") val geoInfo: GeoLog,
    @SerializedName("app") val appInfo: AppInfo,
    @SerializedName("session_id") val sessionId: String,
) {
    object CreateSessionRequestFactory {
        /**
         * Each call starts a new session with a fresh random id.
         */
        fun create(sdkToken: String, deviceInfo: DeviceLog, geoInfo: GeoLog, appInfo: AppInfo): SessionInfo {
            return SessionInfo(sdkToken, deviceInfo, geoInfo, appInfo, UUID.randomUUID().toString())
        }
    }
}
