/*
 * Room insertion adapter that writes batch event records into batched_events. Each record field is
 * bound to the placeholder with the same position in its INSERT statement.
 */
package com.alvarel.caterpillar.analytics

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase

internal class BatchedEventInsertionAdapter(
    private val converters: BatchedEventConverters,
    database: BatchedEventDatabase,
): EntityInsertionAdapter<BatchedEventRecord>(database) {

    override fun bind(statement: SupportSQLiteStatement, entity: BatchedEventRecord) {
        if (entity.appKey == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.appKey)
        }
        if (entity.payload == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.payload)
        }
        // Status is stored as the integer that the converter maps it to.
        statement.bindLong(3, (converters.statusConverter.toOrdinal(entity.status)).toLong())
        statement.bindLong(4, entity.createdAt)
        statement.bindLong(5, entity.updatedAt)
        statement.bindLong(6, entity.retryCount.toLong())
        // The id goes to placeholder 7, which is wrapped in nullif, so an id of 0 is written as
        // NULL.
        statement.bindLong(7, entity.id.toLong())
    }

    /**
     * OR ABORT makes a constraint conflict fail this insert with an exception rather than replace
     * or skip the row.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `batched_events` (`app_key`,`payload`,`status`,`created_at`,`updated_at`,`retry_count`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

}
