package com.alvarel.caterpillar.analytics

/**
 * The type converters the hand-written DAO uses, as Room's generated code holds them.
 */
internal class BatchedEventConverters {
    val statusConverter = BatchedEventRecord.BatchedEventStatusConverter
}
