package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

/**
 * The host app, sent as "app" with each v1 batch.
 */
data class AppInfo(
    @SerializedName("version_number") val versionNumber: Int,
    @SerializedName("version_name") val versionName: String?,
    @SerializedName("package_name") val packageName: String,
)
