/*
 * Reads and writes GeofenceEvent rows in geofence_events through Room's adapters and raw
 * statements. Each public method returns a Completable or Maybe built with fromCallable, so no SQL
 * runs until subscription, and every subscription runs it again on the subscribing thread. All
 * writes that bind an event share bindEvent, which fixes placeholder order 1 to 8; updates add the
 * id again as placeholder 9. Every write runs between beginTransaction and endTransaction and
 * commits only when setTransactionSuccessful is reached, so an exception part-way through a batch
 * rolls back the whole batch.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import android.database.Cursor;
import android.location.Location;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallenia.safepath.family.core.data.database.converter.Converters;
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * GeofenceEventDao on the geofence_events table (created by migration 9 to 10), in the shape
 * Room's compiler gives a DAO. Location is stored as text and dates as epoch milliseconds through
 * Converters; type and origin by their names.
 */
public final class GeofenceEventDao_Impl implements GeofenceEventDao {
    private final RoomDatabase __db;
    /**
     * One converter instance serves both directions: bindEvent turns enums, Location and Date into
     * stored values and getAll turns them back, so the two conversions must stay symmetric.
     */
    private final Converters __converters = new Converters();
    private final EntityInsertionAdapter<GeofenceEvent> __insertionAdapterOfGeofenceEvent;
    /**
     * Same columns as the first adapter but with OR REPLACE; insertEvent uses it, so an event
     * whose id already exists overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<GeofenceEvent> __insertionAdapterOfGeofenceEvent_1;
    private final EntityDeletionOrUpdateAdapter<GeofenceEvent> __deletionAdapterOfGeofenceEvent;
    private final EntityDeletionOrUpdateAdapter<GeofenceEvent> __updateAdapterOfGeofenceEvent;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GeofenceEventDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGeofenceEvent = new EntityInsertionAdapter<GeofenceEvent>(database) {
            @Override
            public String createQuery() {
                // OR ABORT means a row whose id already exists raises a constraint error, which
                // the transaction in insert turns into a rollback of every row in that call.
                return "INSERT OR ABORT INTO `geofence_events` (`id`,`geofenceId`,`geofenceName`,`type`,`origin`,`location`,`createdAt`,`notify`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GeofenceEvent entity) {
                bindEvent(stmt, entity);
            }
        };
        this.__insertionAdapterOfGeofenceEvent_1 = new EntityInsertionAdapter<GeofenceEvent>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `geofence_events` (`id`,`geofenceId`,`geofenceName`,`type`,`origin`,`location`,`createdAt`,`notify`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GeofenceEvent entity) {
                bindEvent(stmt, entity);
            }
        };
        this.__deletionAdapterOfGeofenceEvent = new EntityDeletionOrUpdateAdapter<GeofenceEvent>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `geofence_events` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GeofenceEvent entity) {
                // Only the id is bound, so deletion matches by id alone and the other fields of
                // the passed event are ignored.
                stmt.bindString(1, entity.getId());
            }
        };
        this.__updateAdapterOfGeofenceEvent = new EntityDeletionOrUpdateAdapter<GeofenceEvent>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `geofence_events` SET `id` = ?,`geofenceId` = ?,`geofenceName` = ?,`type` = ?,`origin` = ?,`location` = ?,`createdAt` = ?,`notify` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GeofenceEvent entity) {
                bindEvent(stmt, entity);
                // Placeholder 9 is the WHERE id; since placeholder 1 gets the same id, an update
                // never changes a row's id, and an event whose id has no row updates nothing.
                stmt.bindString(9, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM geofence_events";
            }
        };
    }

    /**
     * Binds the eight columns in the order the INSERT and UPDATE statements list them, so changing
     * a column list means changing these indexes too. Only createdAt is checked for null before
     * binding.
     */
    private void bindEvent(SupportSQLiteStatement stmt, GeofenceEvent entity) {
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getGeofenceId());
        stmt.bindString(3, entity.getGeofenceName());
        stmt.bindString(4, __converters.fromGeofenceEventType(entity.getType()));
        stmt.bindString(5, __converters.fromGeofenceEventOrigin(entity.getOrigin()));
        stmt.bindString(6, __converters.locationToString(entity.getLocation()));
        // The converter may give null for the date; that is stored as SQL NULL, which getAll reads
        // back through its isNull check.
        Long createdAt = __converters.dateToTimestamp(entity.getCreatedAt());
        if (createdAt == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, createdAt);
        }
        // SQLite has no boolean type, so notify is stored as 1 or 0, and getAll treats any
        // non-zero value as true.
        stmt.bindLong(8, entity.getNotify() ? 1L : 0L);
    }

    @Override
    public Completable insert(final GeofenceEvent... entities) {
        return Completable.fromCallable(() -> {
            __db.beginTransaction();
            try {
                // All varargs entities are inserted in this one transaction; an empty array
                // commits a transaction with no rows.
                __insertionAdapterOfGeofenceEvent.insert(entities);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable insertEvent(final GeofenceEvent event) {
        return Completable.fromCallable(() -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfGeofenceEvent_1.insert(event);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable delete(final GeofenceEvent... entities) {
        return Completable.fromCallable(() -> {
            __db.beginTransaction();
            try {
                // Runs one DELETE per entity; an id with no matching row affects nothing and
                // raises no error.
                __deletionAdapterOfGeofenceEvent.handleMultiple(entities);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable update(final GeofenceEvent... entities) {
        return Completable.fromCallable(() -> {
            __db.beginTransaction();
            try {
                // Runs one UPDATE per entity inside the transaction, so a failure on any entity
                // undoes the updates already made in this call.
                __updateAdapterOfGeofenceEvent.handleMultiple(entities);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(() -> {
            // The shared statement is acquired before the transaction and released after it in
            // finally, so it goes back for reuse even when the delete throws.
            final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
            __db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
                __preparedStmtOfDeleteAll.release(stmt);
            }
        });
    }

    @Override
    public Maybe<List<GeofenceEvent>> getAll() {
        return Maybe.fromCallable(() -> {
            // Rows come in ascending createdAt order, and SQLite sorts rows with a NULL createdAt
            // first. The query takes no arguments, hence the 0.
            final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM geofence_events ORDER BY createdAt", 0);
            final Cursor cursor = DBUtil.query(__db, statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop; a missing column
                // throws here instead of reading the wrong data.
                final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int geofenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofenceId");
                final int geofenceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofenceName");
                final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                final int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
                final int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                final int notifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notify");
                // The list is sized to the row count. An empty table yields an empty list, so the
                // Maybe emits that list rather than completing empty.
                final List<GeofenceEvent> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Location and createdAt are the only columns checked with isNull, so their
                    // converters receive null rather than whatever getString or getLong would
                    // return for a NULL column.
                    Location location = __converters.locationFromString(cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex));
                    Date createdAt = __converters.dateFromTimestamp(cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex));
                    result.add(new GeofenceEvent(
                            cursor.getString(idIndex),
                            cursor.getString(geofenceIdIndex),
                            cursor.getString(geofenceNameIndex),
                            __converters.toGeofenceEventType(cursor.getString(typeIndex)),
                            __converters.toGeofenceEventOrigin(cursor.getString(originIndex)),
                            location,
                            createdAt,
                            cursor.getInt(notifyIndex) != 0));
                }
                return result;
            } finally {
                // Closing the cursor and releasing the pooled query in finally keeps both from
                // leaking when a converter or the constructor throws.
                cursor.close();
                statement.release();
            }
        });
    }
}
