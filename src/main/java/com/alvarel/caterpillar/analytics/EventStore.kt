/*
 * Thin EventStorage that hands each signal and its app key to the Room database wrapper, which the
 * factory builds from a Context.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabaseWrapper

class EventStore(private val databaseWrap: BatchedEventDatabaseWrapper) : EventStorage {
    override suspend fun storeEvent(appKey: String, event: HoneycombSignal) {
        // Storage details, threading included, are left entirely to the wrapper.
        databaseWrap.storeEvent(appKey, event)
    }

    object EventStoreFactory {
        fun create(context: Context): EventStore {
            return EventStore(
                databaseWrap = BatchedEventDatabaseWrapper.RoomDatabaseWrapFactory.create(
                    context
                )
            )
        }
    }
}
