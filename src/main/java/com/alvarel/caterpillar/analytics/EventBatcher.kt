package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.sync.Mutex

/**
 * Signals waiting to be written as one row; guard every access to batch with mutex.
 */
internal class EventBatcher {
    val mutex = Mutex()
    val batch = mutableListOf<HoneycombSignal>()
}
