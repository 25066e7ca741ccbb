package com.alvarel.caterpillar.analytics

interface EventStorage {
    suspend fun storeEvent(appKey: String, event: HoneycombSignal)
}
