/*
 * Defines the Room database's DAO accessors, its file name and the chain of raw-SQL schema
 * migrations from version 1 to 10. Room generates the implementation of this abstract class and of
 * its five DAO getters, and the rest of the code reads and writes each table through them. Each
 * Migration object moves the schema exactly one version forward, so upgrading an old install runs
 * every step in between, in order. After the last step the schema must match what the entities
 * expect, or Room refuses to open the database.
 */
package com.dallenia.safepath.family.core.data.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dallenia.safepath.family.core.data.database.dao.ContactDao
import com.dallenia.safepath.family.core.data.database.dao.GeofenceEventDao
import com.dallenia.safepath.family.core.data.database.dao.MessageDao
import com.dallenia.safepath.family.core.data.database.dao.UsageControlsContactDao
import com.dallenia.safepath.family.core.data.database.dao.VoiceMessageDao

abstract class SafePathAndroidDatabase : RoomDatabase() {
    abstract fun contactDao(): ContactDao
    abstract fun messagesDao(): MessageDao
    abstract fun voiceMessageDao(): VoiceMessageDao
    abstract fun usageControlsContactDao(): UsageControlsContactDao
    abstract fun geofenceEventsDao(): GeofenceEventDao

    companion object {
        const val DATABASE_NAME = "sp-android-db"
        val migration_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS leaves an already present Message table untouched, and its columns
                // are not checked here.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `payload` TEXT, `from` TEXT, `to` TEXT, `createdAt` INTEGER, `conversation_id` TEXT)")
            }
        }
        val migration_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite only lets a NOT NULL column be added with a non-null default, so every
                // existing message reads back with seen = 1.
                database.execSQL("ALTER TABLE Message ADD COLUMN seen INTEGER DEFAULT 1 NOT NULL")
            }
        }
        val migration_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `VoiceMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `url` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `length` INTEGER NOT NULL)")
            }
        }
        val migration_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column is nullable with no default, so messages stored before version 5 get
                // NULL.
                database.execSQL("ALTER TABLE Message ADD COLUMN payload_data_id INTEGER")
            }
        }
        val migration_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Trip ADD COLUMN occupantType TEXT")
            }
        }
        val migration_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Trip ADD COLUMN overspeeds INTEGER DEFAULT 0 NOT NULL")
            }
        }
        val migration_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // DROP TABLE without IF EXISTS fails when the table is absent, so a version-7
                // database must still hold Trip; all its rows are discarded.
                database.execSQL("DROP TABLE Trip")
            }
        }
        val migration_8_9  = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both contact tables are created in this one step; contacts here still allows a
                // null rank.
                database.execSQL("CREATE TABLE IF NOT EXISTS contacts (`contactId` TEXT PRIMARY KEY NOT NULL, `name` TEXT, `trustState` TEXT NOT NULL, `phoneNumbers` TEXT NOT NULL, `rank` INTEGER, `systemContact` INTEGER, `contactNameSource` TEXT, `deviceId` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS usage_controls_contacts (`id` TEXT PRIMARY KEY NOT NULL, `name` TEXT, `phoneNumber` TEXT NOT NULL, `state` TEXT NOT NULL, `deviceId` TEXT NOT NULL)")
            }
        }
        val migration_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS geofence_events (`id` TEXT PRIMARY KEY NOT NULL, `geofenceId` TEXT NOT NULL, `geofenceName` TEXT NOT NULL, `type` TEXT NOT NULL, `origin` TEXT NOT NULL, `location` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `notify` INTEGER NOT NULL)")
                // The rebuild depends on the contacts table that the 8→9 step created.
                modifyContactsDatabase(database)
            }

            // SQLite's ALTER TABLE cannot add NOT NULL to an existing column, so the table is
            // rebuilt with rank changed to NOT NULL and every other column kept as before.
            private fun modifyContactsDatabase(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE contacts_temp (contactId TEXT PRIMARY KEY NOT NULL, name TEXT, trustState TEXT NOT NULL, phoneNumbers TEXT NOT NULL, rank INTEGER NOT NULL, systemContact INTEGER, contactNameSource TEXT, deviceId TEXT NOT NULL)")
                // The copy needs a non-null rank in every existing row; a null one violates the
                // new constraint and aborts the migration.
                database.execSQL("INSERT INTO contacts_temp SELECT contactId, name, trustState, phoneNumbers, rank, systemContact, contactNameSource, deviceId FROM contacts")
                // The old table must be dropped before the rename, because the name contacts has
                // to be free.
                database.execSQL("DROP TABLE contacts")
                database.execSQL("ALTER TABLE contacts_temp RENAME TO contacts")
            }
        }
    }
}
