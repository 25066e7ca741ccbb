/*
 * Shared helpers for the analytics tests. start resets WorkManager and the AnalyticsImpl
 * singleton, and startServer points ApiClient at a MockWebServer. initialize, awaitUntil, runSync
 * and syncState then drive the session and the sync job. rows and storedEventNames read the
 * pending rows straight from Room. received drains the server and decodes each body, checking the
 * app key and signature headers along the way. Every test must call start before initialize,
 * because the singleton outlives a test within the same sandbox.
 */
package com.alvarel.caterpillar.analytics

import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Duration
import java.util.Base64
import java.util.concurrent.TimeUnit

/**
 * Runs the analytics library under Robolectric against a local server, as an app would.
 */
internal object AnalyticsTestSupport {
    const val APP_KEY = "example-app-key"

    /**
     * WorkManager set up as an app's merged manifest would, with the test scheduler; the analytics
     * singleton from an earlier test in this sandbox is dropped.
     */
    fun start(app: Application) {
        val config = Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .setExecutor(SynchronousExecutor())
            .build()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, config)
        // Clears the private static instance by reflection, so that initialize builds a new one
        // bound to this test's Application and WorkManager.
        AnalyticsImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * A local stand-in for the analytics API that answers 200 to everything and records it.
     */
    fun startServer(): MockWebServer {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // A bare MockResponse answers with status 200 and an empty body, whatever the request
            // was.
            override fun dispatch(request: RecordedRequest) = MockResponse()
        }
        server.start()
        ApiClient.baseUrl = server.url("/").toString()
        return server
    }

    /**
     * The session starts once the advertising id lookup answers on the main looper.
     */
    fun initialize(app: Application): AnalyticsImpl {
        AnalyticsImpl.AnalyticsInitializer.initialize(app, APP_KEY)
        return AnalyticsImpl.instance as AnalyticsImpl
    }

    /**
     * Lets the main looper and the fake clock move on (retry delays, batch windows) until done.
     */
    fun awaitUntil(what: String, done: () -> Boolean) {
        // The loop runs up to 600 rounds of 2 simulated seconds each, which is 20 minutes on the
        // fake clock and at least 12 real seconds of sleep, before the wait fails.
        repeat(600) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The short real sleep gives work on background threads, such as Room queries and HTTP
            // calls, time to finish; idling the looper alone does not advance that work.
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Room refuses the main thread, which is the test's thread under Robolectric.
     */
    fun rows(app: Application): List<BatchedEventRecord> = runBlocking(Dispatchers.IO) {
        // Each call opens its own handle and closes it in finally, even when the query throws.
        val database = BatchedEventDatabase.open(app)
        try {
            database.batchedEventDao().pending()
        } finally {
            database.close()
        }
    }

    fun storedEventNames(app: Application): List<String> =
        rows(app).flatMap { row -> JsonParser.parseString(row.payload).asJsonArray.map { eventName(it.asJsonObject) } }

    fun syncState(app: Application): WorkInfo? =
        WorkManager.getInstance(app).getWorkInfoById(WorkerIds.uniqueSyncJobUuid()).get()

    fun runSync(app: Application) {
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(WorkerIds.uniqueSyncJobUuid())
    }

    /**
     * Every request the server got, decoded: v1 batches as AppendBatchRequest JSON, v0 as
     * AppendBatchRequestV0 JSON. Signatures are checked on the way.
     */
    fun received(server: MockWebServer): List<Pair<String, JsonObject>> {
        // takeRequest returns null once 200 ms pass with nothing queued, which ends the sequence.
        // The result is therefore every request already received, in arrival order.
        val requests = generateSequence { server.takeRequest(200, TimeUnit.MILLISECONDS) }.toList()
        return requests.map { it.path!! to decodeRequest(it) }
    }

    private fun decodeRequest(request: RecordedRequest): JsonObject {
        val body = request.body.readUtf8()
        // A v1 signature covers the app key followed by the decoded payload, while a v0 signature
        // covers only the decoded body.
        val json = if (request.path == "/v1/events") {
            assertEquals(APP_KEY, request.getHeader("X-App-Key"))
            decode(JsonParser.parseString(body).asJsonObject["payload"].asString).also {
                assertEquals(reversedMd5(APP_KEY + it), request.getHeader("X-Signature"))
            }
        } else {
            decode(body).also { assertEquals(reversedMd5(it), request.getHeader("X-Signature")) }
        }
        return JsonParser.parseString(json).asJsonObject
    }

    /**
     * Event names of a decoded request: v1 lists them, v0 carries them as a JSON string.
     */
    fun eventNames(request: JsonObject): List<String> {
        // A v1 body has an events array. Otherwise the payload field holds the events as a JSON
        // string, which is parsed a second time.
        val events: JsonArray = request["events"]?.asJsonArray
            ?: JsonParser.parseString(request["payload"].asString).asJsonArray
        return events.map { eventName(it.asJsonObject) }
    }

    private fun eventName(event: JsonObject) = event["event"].asString

    // Undoes base64, reverse, base64.
    private fun decode(text: String): String {
        val reversed = String(Base64.getDecoder().decode(text))
        return String(Base64.getDecoder().decode(reversed.reversed()))
    }

    private fun reversedMd5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        // BigInteger drops leading zero bytes, so padStart restores all 32 hex digits before the
        // reverse. For example, a digest beginning with byte 0x0a would otherwise lose its first
        // 0, and the reversed string would be shifted.
        return BigInteger(1, digest).toString(16).padStart(32, '0').reversed()
    }
}
