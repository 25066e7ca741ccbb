/*
 * Flow collector that appends each emitted signal to the batcher's shared batch. It holds the
 * batcher's mutex so that additions never interleave with other code holding that lock.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class EventChannelCollector(private val batcher : EventBatcher) : FlowCollector<HoneycombSignal> {
    private suspend fun addEvent(event: HoneycombSignal) {
        batcher.mutex.withLock {
            batcher.batch.add(event)
        }
    }
    override suspend fun emit(value: HoneycombSignal) {
        addEvent(value)
    }

}
