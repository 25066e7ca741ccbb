/*
 * Gson request body carrying a job id and a single string payload.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

data class AppendBatchRequestV0(
    @SerializedName("job_id") val jobId: String,
    @SerializedName("payload") val payload: String,
)
