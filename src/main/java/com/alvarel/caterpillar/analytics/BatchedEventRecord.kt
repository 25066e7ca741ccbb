/*
 * Room row for one pending batch payload, holding its status, timestamps and retry count; the
 * status is stored as its enum ordinal.
 */
package com.alvarel.caterpillar.analytics

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter

@Entity(tableName = "batched_events")
data class BatchedEventRecord(
    @ColumnInfo(name = "app_key")
    val appKey : String?,
    val payload: String,
    val status: BatchedEventStatus,
    @ColumnInfo(name = "created_at")
    val createdAt: Long,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,
    @ColumnInfo(name = "retry_count")
    val retryCount: Int,
    @PrimaryKey(autoGenerate = true)
    val id: Int
) {

    /**
     * New records start as CREATED with no retries, and id 0 lets Room generate the key on insert.
     */
    constructor(appKey:String?, payload: String) : this(
        appKey,
        payload,
        status = BatchedEventStatus.CREATED,
        createdAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis(),
        retryCount = 0,
        id = 0
    )

    enum class BatchedEventStatus {
        CREATED, FAILED, CLAIMED;
    }

    object BatchedEventStatusConverter {
        @TypeConverter
        fun toOrdinal(status: BatchedEventStatus) = status.ordinal

        @TypeConverter
        fun fromOrdinal(ordinal: Int) = BatchedEventStatus.values()[ordinal]
    }
}
