/*
 * Checks the sync path of the analytics library. Events logged after the session is ready are
 * stored as Room rows, and the sync job sends them to /v1/events. It then sends one /v0 health
 * report and deletes the rows. setUp gives each test a fresh test WorkManager with a synchronous
 * executor and a fresh MockWebServer. The job is started by hand through runSync, because the test
 * driver runs it only once its constraints are marked as met.
 */
package com.alvarel.caterpillar.analytics

import android.app.Application
import android.os.Bundle
import androidx.work.WorkInfo
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.APP_KEY
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.awaitUntil
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.eventNames
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.received
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.rows
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.runSync
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.storedEventNames
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.syncState
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsSyncTest {
    private lateinit var app: Application
    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AnalyticsTestSupport.start(app)
        server = AnalyticsTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun loggedEventsReachTheServerAndLeaveTheTable() {
        val analytics = AnalyticsTestSupport.initialize(app)
        awaitUntil("session") { analytics.isInitialized() }
        analytics.setUserId("user-7")
        analytics.logEvent("level_up", Bundle().apply { putInt("level", 3) })
        analytics.logEvent("tutorial_done", Bundle())
        // The count is four: session_start and first_open from the session, plus the two events
        // logged above, as the assertion below expects.
        awaitUntil("stored events") { storedEventNames(app).size == 4 }

        runSync(app)
        awaitUntil("sync") { syncState(app)?.state == WorkInfo.State.SUCCEEDED }

        val requests = received(server)
        // Only the /v1 requests carry app events; the /v0 request is the run's health report and
        // is checked on its own below.
        val batches = requests.filter { it.first == "/v1/events" }.map { it.second }
        assertEquals(
            setOf("session_start", "first_open", "level_up", "tutorial_done"),
            batches.flatMap { eventNames(it) }.toSet()
        )
        // single fails if level_up appears in more than one batch, so this also checks that the
        // event was sent exactly once.
        val levelUp = batches.flatMap { it["events"].asJsonArray }.map { it.asJsonObject }
            .single { it["event"].asString == "level_up" }
        // Logged parameters arrive under params.ep, and the user id set earlier arrives under
        // params.up.app_uid.
        assertEquals(3, levelUp["params"].asJsonObject["ep"].asJsonObject["level"].asInt)
        assertEquals("user-7", levelUp["params"].asJsonObject["up"].asJsonObject["app_uid"].asString)
        assertEquals(app.packageName, batches.first()["app"].asJsonObject["package_name"].asString)
        // Then one health report for the run, sent as v0.
        val report = requests.single { it.first == "/v0/events" }.second
        assertEquals(APP_KEY, report["job_id"].asString)
        assertEquals(listOf("event_health_report"), eventNames(report))
        assertTrue(rows(app).isEmpty())
    }

    @Test
    fun aFailedSendKeepsTheRowsAndTheRetrySendsThem() {
        val analytics = AnalyticsTestSupport.initialize(app)
        awaitUntil("session") { analytics.isInitialized() }
        analytics.logEvent("purchase", Bundle().apply { putString("sku", "coins_100") })
        awaitUntil("stored events") { storedEventNames(app).size == 3 }
        // With the server down every send fails, so the job takes its failure path.
        server.shutdown()

        runSync(app)
        // Each send is tried four times over about a minute of the fake clock before it fails.
        awaitUntil("failed sync") { syncState(app)!!.let { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 } }
        val kept = rows(app)
        assertEquals(setOf("session_start", "first_open", "purchase"), storedEventNames(app).toSet())
        // One failed run marks every row FAILED with retryCount 1 and keeps it, which is what lets
        // the next run send the rows again.
        assertTrue(kept.all { it.status == BatchedEventRecord.BatchedEventStatus.FAILED && it.retryCount == 1 })

        // A new server listens on a new port, and startServer points ApiClient.baseUrl at it
        // again.
        server = AnalyticsTestSupport.startServer()
        runSync(app)
        awaitUntil("retried sync") { syncState(app)?.state == WorkInfo.State.SUCCEEDED }
        val sent = received(server).filter { it.first == "/v1/events" }.flatMap { eventNames(it.second) }
        assertEquals(setOf("session_start", "first_open", "purchase"), sent.toSet())
        assertTrue(rows(app).isEmpty())
    }

    @Test
    fun eventsLoggedBeforeTheSessionIsReadyAreDropped() {
        val analytics = AnalyticsTestSupport.initialize(app)
        // The main looper has not run, so the advertising id lookup has not answered yet.
        assertFalse(analytics.isInitialized())
        // This event is dropped rather than queued, so it must not appear among the stored names
        // below.
        analytics.logEvent("too_early", Bundle())
        assertTrue(ShadowLog.getLogsForTag("HCMB_LOGGER").any { it.msg.startsWith("Wait for SDK to initialize") })

        awaitUntil("session") { analytics.isInitialized() }
        analytics.logEvent("on_time", Bundle())
        // The count is three: the session's two events plus on_time; too_early never reaches the
        // table.
        awaitUntil("stored events") { storedEventNames(app).size == 3 }
        assertEquals(setOf("session_start", "first_open", "on_time"), storedEventNames(app).toSet())
    }
}
