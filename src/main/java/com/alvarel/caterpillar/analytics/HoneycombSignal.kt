/*
 * Event payload that Gson serializes under the annotated field names.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class HoneycombSignal(
    @field:SerializedName("event") val event: String,
    @field:SerializedName("sid") val sid: String,
    @field:SerializedName("params") val params: Map<String, Any>,
    @field:SerializedName("uid") val uid: String,
    @field:SerializedName("client_timestamp") val timestamp: Long,
) {
    /**
     * Fills uid with a fresh random UUID and client_timestamp with the current epoch milliseconds,
     * so each construction yields a distinct signal.
     */
    constructor(event: String, sid: String, params: Map<String, Any>) :
            this(
                event, sid, params, UUID.randomUUID().toString(),
                System.currentTimeMillis()
            )
}
