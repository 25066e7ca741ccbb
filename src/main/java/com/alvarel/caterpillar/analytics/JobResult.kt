/*
 * Outcome of a send, either success or failure, each carrying the job id it belongs to.
 */
package com.alvarel.caterpillar.analytics

sealed class JobResult(val jobId: String) {
    class JobSuccess(jobId: String) : JobResult(jobId)
    class JobFailure(jobId: String) : JobResult(jobId)
}
