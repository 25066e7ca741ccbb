/*
 * Gathers the device, time zone and package details that make up a session request. When
 * collection is allowed, the advertising id comes from AdvertisingIdClient. Otherwise, or if
 * reading it throws, a random UUID kept in AdvIdHolder is used instead. That fallback id therefore
 * repeats for as long as the holder keeps it.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.ads.identifier.AdvertisingIdClient
import androidx.concurrent.futures.await
import java.util.TimeZone
import java.util.UUID

fun ensureAdvId(advIdHolder : AdvIdHolder): String {
    // reuse existing random UUID
    if (advIdHolder.advId.isEmpty()) {
        advIdHolder.advId = UUID.randomUUID().toString()
    }
    return advIdHolder.advId
}

suspend fun newDeviceLog(context : Context, canCollectAdvId: Boolean, advIdHolder: AdvIdHolder) : DeviceLog {
    // falls back to the stored id when the advertising id can't be read
    val advId : String = if (canCollectAdvId) {
        try {
            // Catching Throwable means an unavailable advertising id provider or a failed future
            // both end in the fallback id.
            AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext).await().id
        } catch (e: Throwable) {
            ensureAdvId(advIdHolder)
        }
    } else {
        ensureAdvId(advIdHolder)
    }

    // Maker and model are joined by a hyphen, for example "Acme-X1".
    val model = "${Build.MANUFACTURER}-${Build.MODEL}"
    val os = Build.VERSION.RELEASE
    val sdkInt = Build.VERSION.SDK_INT
    return DeviceLog(
        osVersion = sdkInt.toFloat(),
        advId = advId,
        dm = model,
        os = os
    )
}

suspend fun getCreateSessionRequest(context: Context, canCollectAdvId: Boolean, advIdHolder : AdvIdHolder): SessionInfo {
    // The package name doubles as the sdk token.
    val sdkToken = context.packageName
    val deviceInfo = newDeviceLog(context, canCollectAdvId, advIdHolder)
    val geoInfo = GeoLog(
        timezone = TimeZone.getDefault().displayName,
    )
    // Looking up the app's own package can throw NameNotFoundException, and this function does not
    // catch it.
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
    val versionNumber = packageInfo.versionCode
    val versionName = packageInfo.versionName
    val packageName = context.packageName

    val appInfo = AppInfo(
        versionNumber = versionNumber,
        versionName = versionName,
        packageName = packageName,
    )
    return SessionInfo.CreateSessionRequestFactory.create(
        sdkToken = sdkToken,
        deviceInfo = deviceInfo,
        geoInfo = geoInfo,
        appInfo = appInfo,
    )
}
