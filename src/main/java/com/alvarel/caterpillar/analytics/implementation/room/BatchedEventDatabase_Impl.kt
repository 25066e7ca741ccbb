package com.alvarel.caterpillar.analytics.implementation.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.alvarel.caterpillar.analytics.BatchedEventDao

/**
 * What room-compiler would generate for BatchedEventDatabase; Room.databaseBuilder loads this
 * class by name. The table matches the BatchedEventRecord entity.
 */
class BatchedEventDatabase_Impl : BatchedEventDatabase() {
    @Volatile
    private var dao: BatchedEventDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelperCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `batched_events`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val columns = HashMap<String, TableInfo.Column>(7)
                columns["app_key"] = TableInfo.Column("app_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["payload"] = TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["status"] = TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["created_at"] = TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["updated_at"] = TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["retry_count"] = TableInfo.Column("retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                val expected = TableInfo("batched_events", columns, HashSet(0), HashSet(0))
                val existing = TableInfo.read(db, "batched_events")
                if (expected != existing) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "batched_events(com.alvarel.caterpillar.analytics.BatchedEventRecord).\n Expected:\n$expected\n Found:\n$existing"
                    )
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openHelperCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, HashMap(0), HashMap(0), "batched_events")
    }

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `batched_events`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        // The status converter is an object Room calls directly, not one the builder must provide.
        return mapOf(BatchedEventDao::class.java to emptyList())
    }

    override fun batchedEventDao(): BatchedEventDao {
        dao?.let { return it }
        synchronized(this) {
            return dao ?: BatchedEventDao_Impl(this).also { dao = it }
        }
    }

    private companion object {
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `batched_events` (`app_key` TEXT, `payload` TEXT NOT NULL, `status` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"

        // Room stores this in room_master_table and checks it on open; it changes with the schema.
        const val IDENTITY_HASH = "5f0ecaf00721dfe4d174f2dbf278633c"
    }
}
