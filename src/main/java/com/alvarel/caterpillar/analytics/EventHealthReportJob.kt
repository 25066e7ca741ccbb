/*
 * Reports the duration and outcome of an earlier job as a single event_health_report signal, sent
 * through the repository's sendEvent path.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.Gson

class EventHealthReportJob(
    val repo: EventRepository,
    val jobId: String,
    val duration: Long,
    val result: JobResult
) : HealthReportable {

    override suspend fun doJob(): JobResult {
        val durationParam = Pair("duration", duration.toString())
        // Only JobSuccess maps to "success"; any other JobResult becomes "failure".
        val resultParam = Pair("result", if (result is JobResult.JobSuccess) "success" else "failure")
        val honeyCombSignal = HoneycombSignal(
            event = "event_health_report",
            sid = "",
            params = mapOf(
                durationParam,
                resultParam
            )
        )

        // The body is a JSON array holding one signal whose params are strings, so a duration of
        // 1500 is sent as "1500".
        val healthServicePayload = Gson().toJson(listOf(honeyCombSignal))

        val healthServiceRequest = AppendBatchRequestV0(
            jobId = jobId,
            payload = healthServicePayload
        )
        return repo.sendEvent("event_health_report_job", healthServiceRequest)
    }
}
