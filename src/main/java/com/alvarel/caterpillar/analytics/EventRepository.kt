package com.alvarel.caterpillar.analytics

/**
 * The two ways a batch reaches the API: v0 carries the events as one string, v1 as a list with
 * the session's device, geo and app.
 */
interface EventRepository {
    suspend fun sendEvent(jobId: String, event: AppendBatchRequestV0): JobResult

    suspend fun sendPayload(appKey: String, jobId: String, request: AppendBatchRequest): JobResult
}
