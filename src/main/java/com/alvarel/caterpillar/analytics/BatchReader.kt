package com.alvarel.caterpillar.analytics

/**
 * One worker slot of a WorkerManager: runs a job and hands back its result.
 */
internal class BatchReader {
    suspend fun read(request: HealthReportable): JobResult {
        return request.doJob()
    }
}
