package com.alvarel.caterpillar.analytics

/**
 * Writes one closed batch as a pending row; payload is the JSON array of its events.
 */
internal class EventBatchRequest(
    private val appKey: String,
    private val payload: String,
    private val batchId: String,
    val events: List<HoneycombSignal>,
    private val dao: BatchedEventDao,
) : HealthReportable {
    override suspend fun doJob(): JobResult {
        dao.insert(BatchedEventRecord(appKey, payload))
        return JobResult.JobSuccess(batchId)
    }
}
