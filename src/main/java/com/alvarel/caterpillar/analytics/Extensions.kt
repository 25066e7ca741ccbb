/*
 * Helpers that copy a Bundle into an ordered map, Base64-encode a string without line breaks, and
 * hex-encode a string's MD5 digest.
 */
package com.alvarel.caterpillar.analytics

import android.os.Bundle
import android.util.Base64
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.text.Charsets.UTF_8

fun Bundle.bundleToMap(): LinkedHashMap<String, Any> {
    val map = LinkedHashMap<String, Any>()
    // Keys whose value is null are skipped, because the map holds only non-null values.
    this.keySet().forEach { key ->
        this.get(key)?.let { value ->
            map[key] = value
        }
    }
    return map
}

fun String.base64Encode(): String {
    val bytes = this.toByteArray(UTF_8)
    val encodedBytes = Base64.encode(bytes, Base64.NO_WRAP)
    return encodedBytes.toString(UTF_8)
}

fun String.md5Hash(): String {
    val md = MessageDigest.getInstance("MD5")
    // Hex of a positive BigInteger drops leading zeros, so padding restores the full 32-digit
    // form.
    return BigInteger(1, md.digest(this.toByteArray())).toString(16).padStart(32, '0')
}
