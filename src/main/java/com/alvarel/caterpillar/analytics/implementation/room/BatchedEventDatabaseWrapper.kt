package com.alvarel.caterpillar.analytics.implementation.room

import android.content.Context
import com.alvarel.caterpillar.analytics.BatchedEventDao
import com.alvarel.caterpillar.analytics.EventBatcher
import com.alvarel.caterpillar.analytics.EventChannelCollector
import com.alvarel.caterpillar.analytics.HoneycombSignal
import com.alvarel.caterpillar.analytics.OnBatchReadyCoroutine
import com.alvarel.caterpillar.analytics.WorkerManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import java.util.UUID

/**
 * Collects signals in memory and writes each batch as one batched_events row.
 */
class BatchedEventDatabaseWrapper(database: BatchedEventDatabase) {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val batcher = EventBatcher()
    private val collector = EventChannelCollector(batcher)

    internal val dao: BatchedEventDao = database.batchedEventDao()
    // One writer, so rows are inserted in the order their batches closed.
    internal val workerManager = WorkerManager(scope, 1, null)

    /**
     * The app key of the latest event; the app passes the same one every time.
     */
    @Volatile
    var appKey: String = ""
        private set

    /**
     * JSON of the batch being handed over; set and read under the batch lock.
     */
    var payload: String = "[]"
        private set

    // Set while a flush is waiting for its window to close; guarded by the batch lock.
    private var flushScheduled = false

    /**
     * The first event of a batch opens a window; everything stored until it closes shares a row.
     */
    suspend fun storeEvent(appKey: String, event: HoneycombSignal) {
        this.appKey = appKey
        collector.emit(event)
        batcher.mutex.withLock {
            if (flushScheduled) return
            flushScheduled = true
        }
        scope.launch {
            delay(BATCH_WINDOW_MS)
            flush()
        }
    }

    private suspend fun flush() {
        batcher.mutex.withLock {
            flushScheduled = false
            if (batcher.batch.isEmpty()) return
            val events = batcher.batch.toList()
            batcher.batch.clear()
            payload = Gson().toJson(events)
            // run() only queues the request, so payload still matches events when it is read.
            OnBatchReadyCoroutine(this, UUID.randomUUID().toString(), events).run()
        }
    }

    object RoomDatabaseWrapFactory {
        fun create(context: Context): BatchedEventDatabaseWrapper {
            return BatchedEventDatabaseWrapper(BatchedEventDatabase.open(context))
        }
    }

    private companion object {
        const val BATCH_WINDOW_MS = 500L
    }
}
