/*
 * Runs the analytics library end to end as a printable walk-through. It resets WorkManager and the
 * singleton, points the API client at a local MockWebServer, starts a session, logs two events,
 * and runs the sync job. It then prints every decoded request the server received.
 * AnalyticsTestSupport does the waiting, the database reads and the request decoding. start has to
 * run before initialize so that a singleton left over from an earlier run is cleared.
 */
package com.alvarel.caterpillar.analytics

import android.os.Bundle
import androidx.work.WorkInfo
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.awaitUntil
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.received
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.rows
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.runSync
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.storedEventNames
import com.alvarel.caterpillar.analytics.AnalyticsTestSupport.syncState
import com.google.gson.GsonBuilder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's example: mvn -q test -Dtest=AnalyticsExample
 * Initializes the library, logs two events, runs the sync job and prints what a local server got.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsExample {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        AnalyticsTestSupport.start(app)
        val server = AnalyticsTestSupport.startServer()

        AnalyticsImpl.AnalyticsInitializer.initialize(app, AnalyticsTestSupport.APP_KEY)
        val analytics = AnalyticsImpl.instance!!
        awaitUntil("session") { analytics.isInitialized() }
        analytics.logEvent("level_up", Bundle().apply { putInt("level", 3) })
        analytics.logEvent("purchase", Bundle().apply { putString("sku", "coins_100") })
        // The count is four because starting the session stores session_start and first_open next
        // to the two events logged here, as the sync tests' expected sets show.
        awaitUntil("stored events") { storedEventNames(app).size == 4 }
        println("stored rows before sync: ${rows(app).size}")

        runSync(app)
        awaitUntil("sync") { syncState(app)?.state == WorkInfo.State.SUCCEEDED }
        val gson = GsonBuilder().setPrettyPrinting().create()
        received(server).forEach { (path, request) -> println("POST $path\n${gson.toJson(request)}") }
        println("stored rows after sync: ${rows(app).size}")
        server.shutdown()
    }
}
