/*
 * Sends analytics batches over HTTP through ApiClient's apiService, turning each asynchronous
 * Retrofit call into a suspending JobResult. Each send builds a signature and a text/plain body.
 * It then enqueues the call with a ResumeCallback or ResponseCallback wrapped in RetryCallback,
 * and suspends until that chain resumes the continuation. The factory always hands out one shared
 * instance, built once from a new ApiClient.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.JsonObject
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ApiEventRepository(private val retrofitClient: ApiClient) : EventRepository {

    override suspend fun sendEvent(jobId: String, event: AppendBatchRequestV0): JobResult {
        return suspendCancellableCoroutine { continuation ->
            val signature = event.toSignature()
            // The signature is computed from the same event object that is then encoded as the
            // request body.
            retrofitClient.apiService.postEvent(
                signature,
                event.toEncodedJson().toRequestBody("text/plain".toMediaTypeOrNull())
            ).enqueue(
                RetryCallback(
                    ResumeCallback(continuation, jobId)
                )
            )
        }
    }

    override suspend fun sendPayload(
        appKey: String,
        jobId: String,
        request: AppendBatchRequest
    ): JobResult {
        return suspendCancellableCoroutine { continuation ->
            val (signature, encodedPayload) = PayloadBuilder.build(appKey, request.toJson())
            // a null value is sent as JSON null
            val payload = JsonObject()
            payload.addProperty("payload", encodedPayload)
            retrofitClient.apiService.postPayload(
                signature,
                appKey,
                payload.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            ).enqueue(
                RetryCallback(
                    ResponseCallback(continuation, jobId)
                )
            )
        }
    }

    object ApiEventRepositoryFactory {
        fun getInstance() : ApiEventRepository {
            return DEFAULT
        }
    }

    companion object {
        val DEFAULT = ApiEventRepository(ApiClient())
    }
}
