package com.alvarel.caterpillar.analytics

/**
 * Access to the batched_events table, implemented by hand in
 * implementation.room.BatchedEventDao_Impl since no Room processor runs in this build.
 */
interface BatchedEventDao {
    fun insert(record: BatchedEventRecord): Long

    /**
     * Rows not yet sent, new ones and those whose send failed, oldest first.
     */
    fun pending(): List<BatchedEventRecord>

    /**
     * A sent row is deleted.
     */
    fun markAsSent(record: BatchedEventRecord)

    /**
     * Marks the row FAILED and counts the attempt; it stays pending for the next sync.
     */
    fun retry(id: Int)
}
