package com.alvarel.caterpillar.analytics

/**
 * A unit of work a WorkerManager runs; its result is what the health report counts.
 */
interface HealthReportable {
    suspend fun doJob(): JobResult
}
