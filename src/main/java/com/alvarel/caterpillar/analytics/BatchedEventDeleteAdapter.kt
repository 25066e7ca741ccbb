/*
 * Room adapter that deletes one batched_events row per entity, matching on the record id.
 */
package com.alvarel.caterpillar.analytics

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase

class BatchedEventDeleteAdapter(database: BatchedEventDatabase) :
    EntityDeletionOrUpdateAdapter<Any>(database) {
    override fun createQuery(): String {
        return "DELETE FROM `batched_events` WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // Only BatchedEventRecord entities work here; the cast fails for any other type. The id
        // fills the single placeholder at index 1.
        statement.bindLong(1, (entity as BatchedEventRecord).id.toLong())
    }
}
