package com.alvarel.caterpillar.analytics

internal object PayloadBuilder {
    /**
     * Returns the signature and the encoded body of a v1 request. The body is encoded like v0's;
     * the signature also covers the app key, which travels beside it.
     */
    fun build(appKey: String, json: String): Pair<String, String?> {
        val signature = (appKey + json).md5Hash().reversed()
        val payload = json.base64Encode().reversed().base64Encode()
        return Pair(signature, payload)
    }
}
