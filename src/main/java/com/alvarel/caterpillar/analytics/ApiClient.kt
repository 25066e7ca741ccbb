package com.alvarel.caterpillar.analytics

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ApiClient {
    /**
     * Built on each use, so a baseUrl set after start-up applies to the next request.
     */
    val apiService: ApiService
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            // Callbacks on the main thread, as Retrofit gives them on Android (RetryCallback posts to that looper)
            .callbackExecutor { mainHandler.post(it) }
            .build()
            .create(ApiService::class.java)

    companion object {
        /**
         * Where the analytics API is served. It defaults to this machine; set it before events
         * are sent.
         */
        @JvmStatic
        var baseUrl = "http://127.0.0.1:8080/"

        private val httpClient = OkHttpClient()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
