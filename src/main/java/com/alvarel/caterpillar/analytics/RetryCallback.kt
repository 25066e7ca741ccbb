/*
 * Retrofit callback wrapper that re-enqueues a cloned call after a delay on each failure, up to
 * maxRetries, and then passes the failure on. Responses, including error statuses, go straight
 * through.
 */
package com.alvarel.caterpillar.analytics

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RetryCallback<T>(
    private val callback: Callback<T>,
    private val initialDelay: Int = 5_000,
    private val maxRetries: Int = 3
) : Callback<T> {
    private var retryCount = 0

    override fun onFailure(call: Call<T>, t: Throwable) {
        // With maxRetries 3, failures one to three are retried and the fourth reaches the wrapped
        // callback.
        if (++retryCount > maxRetries) {
            callback.onFailure(call, t)
            return
        }
        // After truncation to a long, the jitter falls between 1000 and 5000.
        val jitter = Math.random() * 4_001 + 1_000
        // A Retrofit call runs only once, so a clone is enqueued with this same callback to keep
        // the count. The current thread must have a Looper.
        BackoffDelay.calculate(initialDelay, retryCount, jitter.toLong()).let { delay ->
            Handler(Looper.myLooper()!!).postDelayed({ call.clone().enqueue(this) }, delay)
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        callback.onResponse(call, response)
    }
}
