package com.alvarel.caterpillar.analytics.implementation.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.alvarel.caterpillar.analytics.BatchedEventDao
import com.alvarel.caterpillar.analytics.BatchedEventRecord

/**
 * Room builds BatchedEventDatabase_Impl (written by hand beside it) from this class.
 */
@Database(entities = [BatchedEventRecord::class], version = 1, exportSchema = false)
@TypeConverters(BatchedEventRecord.BatchedEventStatusConverter::class)
abstract class BatchedEventDatabase : RoomDatabase() {
    abstract fun batchedEventDao(): BatchedEventDao

    companion object {
        const val NAME = "caterpillar_batched_events.db"

        /**
         * Each call opens a new instance on the same file; the caller closes it.
         */
        fun open(context: Context): BatchedEventDatabase {
            return Room.databaseBuilder(context.applicationContext, BatchedEventDatabase::class.java, NAME)
                .build()
        }
    }
}
