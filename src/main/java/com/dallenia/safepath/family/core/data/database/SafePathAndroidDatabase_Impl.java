/*
 * Builds Room's open helper and schema for the app database: createOpenHelper wires a delegate
 * that creates, drops and opens the five tables, the invalidation tracker watches those same
 * tables, clearAllTables empties them, and each DAO getter creates its DAO once and caches it. The
 * identity hash written into room_master_table at creation is the one RoomOpenHelper checks on
 * later opens.
 */
package com.dallenia.safepath.family.core.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dallenia.safepath.family.core.data.database.dao.ContactDao;
import com.dallenia.safepath.family.core.data.database.dao.ContactDao_Impl;
import com.dallenia.safepath.family.core.data.database.dao.GeofenceEventDao;
import com.dallenia.safepath.family.core.data.database.dao.GeofenceEventDao_Impl;
import com.dallenia.safepath.family.core.data.database.dao.MessageDao;
import com.dallenia.safepath.family.core.data.database.dao.MessageDao_Impl;
import com.dallenia.safepath.family.core.data.database.dao.UsageControlsContactDao;
import com.dallenia.safepath.family.core.data.database.dao.UsageControlsContactDao_Impl;
import com.dallenia.safepath.family.core.data.database.dao.VoiceMessageDao;
import com.dallenia.safepath.family.core.data.database.dao.VoiceMessageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The implementation Room.databaseBuilder looks up for SafePathAndroidDatabase (its name plus
 * "_Impl"), in the shape Room's compiler gives it. Version 10: the tables are those the
 * migrations of SafePathAndroidDatabase leave (Trip was dropped at 8).
 */
public final class SafePathAndroidDatabase_Impl extends SafePathAndroidDatabase {
    /**
     * Schema version handed to RoomOpenHelper, which compares it with the stored file's version to
     * decide between creating the database, migrating it or opening it as it is.
     */
    public static final int VERSION = 10;

    /**
     * Each DAO field starts null and is filled by its getter on first use; volatile lets a thread
     * that reads the field without the lock see a fully built DAO.
     */
    private volatile ContactDao _contactDao;
    private volatile MessageDao _messageDao;
    private volatile VoiceMessageDao _voiceMessageDao;
    private volatile UsageControlsContactDao _usageControlsContactDao;
    private volatile GeofenceEventDao _geofenceEventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same hash is given as both the identity hash and the legacy hash, so a stored
        // database must carry exactly this value.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column seen defaults to 1 for rows inserted without it; the backticks let
                // reserved words such as from and to serve as column names.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `payload` TEXT, `from` TEXT, `to` TEXT, `createdAt` INTEGER, `conversation_id` TEXT, `seen` INTEGER NOT NULL DEFAULT 1, `payload_data_id` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `VoiceMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `url` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `length` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`contactId` TEXT PRIMARY KEY NOT NULL, `name` TEXT, `trustState` TEXT NOT NULL, `phoneNumbers` TEXT NOT NULL, `rank` INTEGER NOT NULL, `systemContact` INTEGER, `contactNameSource` TEXT, `deviceId` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `usage_controls_contacts` (`id` TEXT PRIMARY KEY NOT NULL, `name` TEXT, `phoneNumber` TEXT NOT NULL, `state` TEXT NOT NULL, `deviceId` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_events` (`id` TEXT PRIMARY KEY NOT NULL, `geofenceId` TEXT NOT NULL, `geofenceName` TEXT NOT NULL, `type` TEXT NOT NULL, `origin` TEXT NOT NULL, `location` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `notify` INTEGER NOT NULL)");
                // Creates room_master_table and stores this schema's hash in it; later opens
                // compare the stored value against IDENTITY_HASH.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Message`");
                db.execSQL("DROP TABLE IF EXISTS `VoiceMessage`");
                db.execSQL("DROP TABLE IF EXISTS `contacts`");
                db.execSQL("DROP TABLE IF EXISTS `usage_controls_contacts`");
                db.execSQL("DROP TABLE IF EXISTS `geofence_events`");
                // mCallbacks may be null, so each loop here is guarded; after the drop, each
                // callback is told of the destructive migration.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The base class keeps the open database, and the invalidation tracker is set up
                // on it before any onOpen callback runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper gets the configured file name and the callback above, and the factory from
        // the configuration builds it.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /** Names this schema in room_master_table; a changed schema needs a new hash. */
    private static final String IDENTITY_HASH = "safepath-android-db-v10";

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no table stands in for another and no view depends on these
        // tables; the names are the five tables whose writes notify observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0),
                "Message", "VoiceMessage", "contacts", "usage_controls_contacts", "geofence_events");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction, so either every table is emptied or, on an
            // error, none is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Message`");
            db.execSQL("DELETE FROM `VoiceMessage`");
            db.execSQL("DELETE FROM `contacts`");
            db.execSQL("DELETE FROM `usage_controls_contacts`");
            db.execSQL("DELETE FROM `geofence_events`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failed delete: the transaction is ended, the write-ahead log is
            // checkpointed into the main file, and VACUUM, which SQLite refuses inside a
            // transaction, runs only once no transaction is open.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ContactDao contactDao() {
        // Fast path without the lock once the DAO exists; the check is repeated under the lock, so
        // two threads that both pass the first check still build only one instance. The other DAO
        // getters follow the same pattern.
        if (_contactDao != null) {
            return _contactDao;
        }
        synchronized (this) {
            if (_contactDao == null) {
                _contactDao = new ContactDao_Impl(this);
            }
            return _contactDao;
        }
    }

    @Override
    public MessageDao messagesDao() {
        if (_messageDao != null) {
            return _messageDao;
        }
        synchronized (this) {
            if (_messageDao == null) {
                _messageDao = new MessageDao_Impl(this);
            }
            return _messageDao;
        }
    }

    @Override
    public VoiceMessageDao voiceMessageDao() {
        if (_voiceMessageDao != null) {
            return _voiceMessageDao;
        }
        synchronized (this) {
            if (_voiceMessageDao == null) {
                _voiceMessageDao = new VoiceMessageDao_Impl(this);
            }
            return _voiceMessageDao;
        }
    }

    @Override
    public UsageControlsContactDao usageControlsContactDao() {
        if (_usageControlsContactDao != null) {
            return _usageControlsContactDao;
        }
        synchronized (this) {
            if (_usageControlsContactDao == null) {
                _usageControlsContactDao = new UsageControlsContactDao_Impl(this);
            }
            return _usageControlsContactDao;
        }
    }

    @Override
    public GeofenceEventDao geofenceEventsDao() {
        if (_geofenceEventDao != null) {
            return _geofenceEventDao;
        }
        synchronized (this) {
            if (_geofenceEventDao == null) {
                _geofenceEventDao = new GeofenceEventDao_Impl(this);
            }
            return _geofenceEventDao;
        }
    }
}
