/*
 * Bridges a Retrofit Call to a suspended coroutine: onResponse resumes with JobSuccess for every
 * received response, error codes included, while onFailure, raised on network or conversion
 * errors, resumes with JobFailure.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume

class ResumeCallback(
    private val continuation: CancellableContinuation<JobResult>,
    private val jobId: String
) :Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        continuation.resume(JobResult.JobSuccess(jobId))
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        continuation.resume(JobResult.JobFailure(jobId))
    }
}
