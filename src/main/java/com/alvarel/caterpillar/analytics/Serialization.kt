/*
 * Gson helpers for batch requests: the signature is md5Hash of the JSON reversed, and the body
 * applies base64Encode, reverses the result, then applies base64Encode again.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.Gson

internal fun AppendBatchRequest.toJson(): String {
    return Gson().toJson(this)
}

internal fun AppendBatchRequestV0.toSignature(): String {
    return Gson().toJson(this)
        .md5Hash()
        .reversed()
}

internal fun AppendBatchRequestV0.toEncodedJson(): String {
    return Gson().toJson(this)
        .base64Encode()
        .reversed()
        .base64Encode()
}
