package com.alvarel.caterpillar.analytics

import C3.b_2

import java.util.UUID

data class HoneycombSignal(
    @field:b_2("event") val event: String,
    @field:b_2("sid") val sid: String,
    @field:b_2("params") val params: Map<String, Any>,
    @field:b_2("uid") val uid: String,
    @field:b_2("client_timestamp") val timestamp: Long,
) {
    /**
     * Each call gets a fresh random uid and the current wall-clock milliseconds as
     * client_timestamp.
     */
    constructor(event: String, sid: String, params: Map<String, Any>) :
            this(
                event, sid, params, UUID.randomUUID().toString(),
                System.currentTimeMillis()
            )
}
