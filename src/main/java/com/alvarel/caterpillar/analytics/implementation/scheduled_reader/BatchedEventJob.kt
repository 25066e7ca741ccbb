/*
 * Sends one stored event batch and records the outcome through the DAO. doJob picks the request
 * shape by whether the record has an app key, builds it from the record and session info, sends it
 * through the repository, then marks the record sent on success or queues it for retry on failure.
 */
package com.alvarel.caterpillar.analytics.implementation.scheduled_reader

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.alvarel.caterpillar.analytics.AppendBatchRequest
import com.alvarel.caterpillar.analytics.AppendBatchRequestV0
import com.alvarel.caterpillar.analytics.BatchedEventDao
import com.alvarel.caterpillar.analytics.BatchedEventRecord
import com.alvarel.caterpillar.analytics.EventRepository
import com.alvarel.caterpillar.analytics.HealthReportable
import com.alvarel.caterpillar.analytics.HoneycombSignal
import com.alvarel.caterpillar.analytics.JobResult
import com.alvarel.caterpillar.analytics.SessionInfo
import java.util.UUID

internal class BatchedEventJob(
    private val record: BatchedEventRecord,
    private val dao: BatchedEventDao,
    private val sessionInfo: SessionInfo,
    private val repo: EventRepository
) : HealthReportable {

    /**
     * Made once per job instance, so every doJob call on the same instance reuses this id as both
     * the request's jobId and the id given to the repository.
     */
    val batchId: String = UUID.randomUUID().toString()

    override suspend fun doJob(): JobResult {
        // Inside this block `this` is the record's app key, which is null-checked before use.
        val response = with(record.appKey) {
            if (this != null) {
                // The stored payload is read as a JSON array, one list entry per element; whole
                // numbers stay whole.
                val payloadList: List<HoneycombSignal> = GsonBuilder()
                    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(
                        record.payload, object : TypeToken<List<HoneycombSignal>>() {}
                    )
                val payload = AppendBatchRequest(
                    jobId = batchId,
                    payloadList,
                    device = sessionInfo.deviceInfo,
                    geoLog = sessionInfo.geoInfo,
                    appInfo = sessionInfo.appInfo
                )
                // The non-null app key goes first, ahead of the batch id.
                repo.sendPayload(this, batchId, payload)
            } else {
                // Without an app key the raw payload is sent unparsed
                val payload = AppendBatchRequestV0(jobId = batchId, payload = record.payload)
                repo.sendEvent(batchId, payload)
            }
        }

        when (response) {
            is JobResult.JobSuccess -> {
                dao.markAsSent(record)
            }

            is JobResult.JobFailure -> {
                dao.retry(record.id)
            }
        }

        // The result is returned after the DAO update, whether the send succeeded or failed.
        return response
    }
}
