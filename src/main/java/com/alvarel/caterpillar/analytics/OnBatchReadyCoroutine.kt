/*
 * Sends one batch of events as an EventBatchRequest through the wrapper's worker manager, taking
 * the app key, payload and DAO from the wrapper.
 */
package com.alvarel.caterpillar.analytics

import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabaseWrapper

class OnBatchReadyCoroutine(
    private val database: BatchedEventDatabaseWrapper,
    private val batchId: String,
    private val events: List<HoneycombSignal>,
) {
    suspend fun run() {
        database.workerManager
            .sendRequest(EventBatchRequest(database.appKey, database.payload, batchId, events, database.dao))
    }
}
