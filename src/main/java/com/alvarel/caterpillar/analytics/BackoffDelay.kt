package com.alvarel.caterpillar.analytics

internal object BackoffDelay {
    /**
     * The delay doubles with each retry (retryCount starts at 1), plus the jitter.
     */
    fun calculate(initialDelay: Int, retryCount: Int, jitter: Long): Long {
        return initialDelay.toLong() * (1L shl (retryCount - 1)) + jitter
    }
}
