package com.alvarel.caterpillar.analytics.implementation.room

import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.alvarel.caterpillar.analytics.BatchedEventConverters
import com.alvarel.caterpillar.analytics.BatchedEventDao
import com.alvarel.caterpillar.analytics.BatchedEventDeleteAdapter
import com.alvarel.caterpillar.analytics.BatchedEventInsertionAdapter
import com.alvarel.caterpillar.analytics.BatchedEventRecord
import com.alvarel.caterpillar.analytics.BatchedEventRecord.BatchedEventStatus

/**
 * What room-compiler would generate for BatchedEventDao, built on the two entity adapters.
 */
internal class BatchedEventDao_Impl(private val db: BatchedEventDatabase) : BatchedEventDao {
    private val converters = BatchedEventConverters()
    private val insertionAdapter = BatchedEventInsertionAdapter(converters, db)
    private val deletionAdapter = BatchedEventDeleteAdapter(db)
    private val retryStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String =
            "UPDATE `batched_events` SET `status` = ?, `retry_count` = `retry_count` + 1, `updated_at` = ? WHERE `id` = ?"
    }

    override fun insert(record: BatchedEventRecord): Long {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val id = insertionAdapter.insertAndReturnId(record)
            db.setTransactionSuccessful()
            return id
        } finally {
            db.endTransaction()
        }
    }

    override fun pending(): List<BatchedEventRecord> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM `batched_events` WHERE `status` IN (?, ?) ORDER BY `id`", 2
        )
        query.bindLong(1, converters.statusConverter.toOrdinal(BatchedEventStatus.CREATED).toLong())
        query.bindLong(2, converters.statusConverter.toOrdinal(BatchedEventStatus.FAILED).toLong())
        db.assertNotSuspendingTransaction()
        val cursor = query(db, query, false, null)
        try {
            val appKeyIndex = getColumnIndexOrThrow(cursor, "app_key")
            val payloadIndex = getColumnIndexOrThrow(cursor, "payload")
            val statusIndex = getColumnIndexOrThrow(cursor, "status")
            val createdAtIndex = getColumnIndexOrThrow(cursor, "created_at")
            val updatedAtIndex = getColumnIndexOrThrow(cursor, "updated_at")
            val retryCountIndex = getColumnIndexOrThrow(cursor, "retry_count")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val result = ArrayList<BatchedEventRecord>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    BatchedEventRecord(
                        if (cursor.isNull(appKeyIndex)) null else cursor.getString(appKeyIndex),
                        cursor.getString(payloadIndex),
                        converters.statusConverter.fromOrdinal(cursor.getInt(statusIndex)),
                        cursor.getLong(createdAtIndex),
                        cursor.getLong(updatedAtIndex),
                        cursor.getInt(retryCountIndex),
                        cursor.getInt(idIndex)
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }

    override fun markAsSent(record: BatchedEventRecord) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            deletionAdapter.handle(record)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun retry(id: Int) {
        db.assertNotSuspendingTransaction()
        val statement = retryStatement.acquire()
        statement.bindLong(1, converters.statusConverter.toOrdinal(BatchedEventStatus.FAILED).toLong())
        statement.bindLong(2, System.currentTimeMillis())
        statement.bindLong(3, id.toLong())
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            retryStatement.release(statement)
        }
    }
}
