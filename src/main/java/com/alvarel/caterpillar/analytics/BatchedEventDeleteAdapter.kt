package com.alvarel.caterpillar.analytics

import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase

/**
 * Room adapter that deletes one batched event row, matched by the record's id.
 */
class BatchedEventDeleteAdapter(database: BatchedEventDatabase) :
    androidx.room.g_2<Any>(database) {
    override fun createQuery(): String {
        return "DELETE FROM `batched_events` WHERE `id` = ?"
    }

    override fun bind(statement: B0.g_2, entity: Any) {
        // Parameter indexes start at 1; any entity other than a BatchedEventRecord throws
        // ClassCastException.
        statement.q(1, (entity as BatchedEventRecord).id)
    }
}
