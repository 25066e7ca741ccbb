package com.alvarel.caterpillar.analytics

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The analytics API. Bodies are encoded text; any response counts as delivered.
 */
interface ApiService {
    @POST("v0/events")
    fun postEvent(@Header("X-Signature") signature: String, @Body body: RequestBody): Call<Void>

    @POST("v1/events")
    fun postPayload(
        @Header("X-Signature") signature: String,
        @Header("X-App-Key") appKey: String,
        @Body body: RequestBody
    ): Call<Void>
}
