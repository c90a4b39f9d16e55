/*
 * Reads and writes rows of the usage_controls_contacts table in a Room database, mapping each
 * row's five columns (name, state, deviceId, phoneNumber, id) to and from UsageControlsContact
 * objects. The constructor builds the insert, update and delete adapters and the shared statements
 * once, and every DAO method then returns an RxJava source whose callable does the work only when
 * subscribed. Nothing touches the database before subscription, and each new subscription runs the
 * work again. Each write wraps its work in a database transaction, so a failure partway through a
 * batch leaves none of it committed. One Converters instance turns state and phone number into
 * strings on the write paths and back on the read paths.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import android.database.Cursor;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.dallenia.safepath.family.core.data.database.converter.Converters;
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact;
import androidx.room.util.CursorUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.rxjava3.RxRoom;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UsageControlsContactDao_Impl implements UsageControlsContactDao {
    private final RoomDatabase __db;
    /**
     * INSERT OR ABORT adapter used by insert: a row that breaks a uniqueness constraint makes the
     * statement throw instead of overwriting the existing row.
     */
    private final EntityInsertionAdapter<UsageControlsContact> __insertionAdapterOfUsageControlsContact;
    /**
     * INSERT OR REPLACE counterpart used by insertContact and insertContacts: a conflicting
     * existing row is removed and the new values take its place.
     */
    private final EntityInsertionAdapter<UsageControlsContact> __insertionAdapterOfUsageControlsContact_1;
    /**
     * Matches rows by id only, binding no other field of the contact.
     */
    private final EntityDeletionOrUpdateAdapter<UsageControlsContact> __deletionAdapterOfUsageControlsContact;
    private final EntityDeletionOrUpdateAdapter<UsageControlsContact> __updateAdapterOfUsageControlsContact;
    /**
     * Each shared statement wraps one fixed DELETE and is compiled once, then reused; every method
     * that acquires one must release it afterwards so the next caller can acquire it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Used by every bind and read path below: state and phone number are stored as the strings it
     * produces, so reads must apply the matching inverse conversions.
     */
    private final Converters __converters = new Converters();
    
    /**
     * Builds every adapter and statement against the same database before any DAO method can run;
     * each adapter's SQL comes from its createQuery.
     */
    public UsageControlsContactDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUsageControlsContact = new EntityInsertionAdapter<UsageControlsContact>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `usage_controls_contacts` (`name`,`state`,`deviceId`,`phoneNumber`,`id`) VALUES (?,?,?,?,?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final UsageControlsContact usageControlsContact) {
                // Parameters 1 to 5 follow the order of the INSERT column list, and each absent
                // value is bound as SQL NULL through bindNull rather than passed to bindString.
                if (usageControlsContact.getName() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, usageControlsContact.getName());
                }
                // State is stored as the string that toOrdinal returns for it; when that string is
                // null the column is NULL.
                final String s = __converters.toOrdinal(usageControlsContact.getState());
                if (s == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, s);
                }
                if (usageControlsContact.getDeviceId() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, usageControlsContact.getDeviceId());
                }
                // The phone number is stored in the string form from phoneNumberToString, and a
                // null result leaves the column NULL.
                final String s2 = __converters.phoneNumberToString(usageControlsContact.getPhoneNumber());
                if (s2 == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, s2);
                }
                if (usageControlsContact.getId() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, usageControlsContact.getId());
                }
            }
        };
        this.__insertionAdapterOfUsageControlsContact_1 = new EntityInsertionAdapter<UsageControlsContact>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `usage_controls_contacts` (`name`,`state`,`deviceId`,`phoneNumber`,`id`) VALUES (?,?,?,?,?)";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final UsageControlsContact usageControlsContact) {
                if (usageControlsContact.getName() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, usageControlsContact.getName());
                }
                final String s = __converters.toOrdinal(usageControlsContact.getState());
                if (s == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, s);
                }
                if (usageControlsContact.getDeviceId() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, usageControlsContact.getDeviceId());
                }
                final String s2 = __converters.phoneNumberToString(usageControlsContact.getPhoneNumber());
                if (s2 == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, s2);
                }
                if (usageControlsContact.getId() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, usageControlsContact.getId());
                }
            }
        };
        this.__deletionAdapterOfUsageControlsContact = new UsageControlsContactDeletionAdapter(__db);
        this.__updateAdapterOfUsageControlsContact = new EntityDeletionOrUpdateAdapter<UsageControlsContact>(__db) {
            @Override
            public String createQuery() {
                // Every column, id included, is rewritten, and the row is chosen by WHERE id = ?
                // bound to the same id, so the stored id stays the same; OR ABORT makes a
                // constraint conflict throw.
                return "UPDATE OR ABORT `usage_controls_contacts` SET `name` = ?,`state` = ?,`deviceId` = ?,`phoneNumber` = ?,`id` = ? WHERE `id` = ?";
            }
            
            @Override
            public void bind(final SupportSQLiteStatement statement, final UsageControlsContact usageControlsContact) {
                if (usageControlsContact.getName() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, usageControlsContact.getName());
                }
                final String s = __converters.toOrdinal(usageControlsContact.getState());
                if (s == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, s);
                }
                if (usageControlsContact.getDeviceId() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, usageControlsContact.getDeviceId());
                }
                final String s2 = __converters.phoneNumberToString(usageControlsContact.getPhoneNumber());
                if (s2 == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, s2);
                }
                if (usageControlsContact.getId() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, usageControlsContact.getId());
                }
                // The id is bound a second time here as the WHERE key, after parameter 5 set it;
                // with a null id the condition becomes id = NULL, which SQL never treats as true,
                // so no row is updated.
                if (usageControlsContact.getId() == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, usageControlsContact.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new UsageControlsContactDeleteByIdStatement(__db);
        this.__preparedStmtOfDeleteByDeviceId = new UsageControlsContactDeleteByDeviceIdStatement(__db);
        this.__preparedStmtOfDeleteAll = new UsageControlsContactDeleteAllStatement(__db);
    }
    
    @Override
    public Maybe<UsageControlsContact> getContactByMdn(final PhoneNumber phoneNumber, final String deviceId) {
        // The pooled query has two bind slots and is released in the callable's finalize, not
        // after each read, so the same bound query can run again on every subscription.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM usage_controls_contacts WHERE phoneNumber = ? AND deviceId = ?", 2);
        // The phone number is compared in its converted string form, so only rows written through
        // the same conversion with an equal number match; a NULL binding matches no row.
        final String phoneNumberToString = this.__converters.phoneNumberToString(phoneNumber);
        if (phoneNumberToString == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, phoneNumberToString);
        }
        // A null deviceId binds NULL, and deviceId = NULL is never true, so the query then returns
        // no rows.
        if (deviceId == null) {
            query.bindNull(2);
        }
        else {
            query.bindString(2, deviceId);
        }
        // Maybe.fromCallable completes without a value when the callable returns null, which is
        // how a missing contact is reported instead of as an error.
        return Maybe.fromCallable(new Callable<UsageControlsContact>() {
            protected void finalize() {
                query.release();
            }
            
            @Override
            public UsageControlsContact call() throws Exception {
                final Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // Column positions are looked up by name on every run, and a missing column
                    // throws instead of reading the wrong index.
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    final int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
                    final int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    UsageControlsContact result;
                    // Only the first matching row is mapped; if several rows share this phone
                    // number and deviceId, the rest are ignored.
                    if (cursor.moveToFirst()) {
                        String name;
                        if (cursor.isNull(nameColumn)) {
                            name = null;
                        }
                        else {
                            name = cursor.getString(nameColumn);
                        }
                        String state;
                        if (cursor.isNull(stateColumn)) {
                            state = null;
                        }
                        else {
                            state = cursor.getString(stateColumn);
                        }
                        // Name and the converted state go through the constructor, while deviceId,
                        // phone number and id are set afterwards through setters, in that order.
                        final UsageControlsContact usageControlsContact = new UsageControlsContact(name, __converters.toUsageControlsContactState(state));
                        String contactDeviceId;
                        if (cursor.isNull(deviceIdColumn)) {
                            contactDeviceId = null;
                        }
                        else {
                            contactDeviceId = cursor.getString(deviceIdColumn);
                        }
                        usageControlsContact.setDeviceId(contactDeviceId);
                        String contactPhoneNumber;
                        if (cursor.isNull(phoneNumberColumn)) {
                            contactPhoneNumber = null;
                        }
                        else {
                            contactPhoneNumber = cursor.getString(phoneNumberColumn);
                        }
                        // The stored string is turned back into a PhoneNumber by
                        // phoneNumberFromString, the inverse of the write-side conversion.
                        usageControlsContact.setPhoneNumber(__converters.phoneNumberFromString(contactPhoneNumber));
                        String id;
                        if (cursor.isNull(idColumn)) {
                            id = null;
                        }
                        else {
                            id = cursor.getString(idColumn);
                        }
                        usageControlsContact.setId(id);
                        result = usageControlsContact;
                    }
                    else {
                        result = null;
                    }
                    return result;
                }
                finally {
                    // Closing in finally frees the cursor even when a column lookup or a
                    // conversion throws.
                    cursor.close();
                }
            }
        });
    }
    
    @Override
    public Single<List<UsageControlsContact>> getAll() {
        // The query has no arguments, so it is acquired with zero bind slots.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM usage_controls_contacts", 0);
        // RxRoom.createSingle runs the callable on subscription; the list it returns is never
        // null, so an empty table gives an empty list rather than an error.
        return RxRoom.createSingle(new Callable<List<UsageControlsContact>>() {
            protected void finalize() {
                query.release();
            }
            
            @Override
            public List<UsageControlsContact> call() throws Exception {
                final Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    final int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
                    final int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The list is pre-sized to the row count and rows are appended in cursor
                    // order, which is unspecified without an ORDER BY.
                    final ArrayList list = new ArrayList<UsageControlsContact>(cursor.getCount());
                    // Each row is mapped the same way as in getContactByMdn: constructor first,
                    // then the three setters.
                    while (cursor.moveToNext()) {
                        String name;
                        if (cursor.isNull(nameColumn)) {
                            name = null;
                        }
                        else {
                            name = cursor.getString(nameColumn);
                        }
                        String state;
                        if (cursor.isNull(stateColumn)) {
                            state = null;
                        }
                        else {
                            state = cursor.getString(stateColumn);
                        }
                        final UsageControlsContact usageControlsContact = new UsageControlsContact(name, __converters.toUsageControlsContactState(state));
                        String contactDeviceId;
                        if (cursor.isNull(deviceIdColumn)) {
                            contactDeviceId = null;
                        }
                        else {
                            contactDeviceId = cursor.getString(deviceIdColumn);
                        }
                        usageControlsContact.setDeviceId(contactDeviceId);
                        String contactPhoneNumber;
                        if (cursor.isNull(phoneNumberColumn)) {
                            contactPhoneNumber = null;
                        }
                        else {
                            contactPhoneNumber = cursor.getString(phoneNumberColumn);
                        }
                        usageControlsContact.setPhoneNumber(__converters.phoneNumberFromString(contactPhoneNumber));
                        String id;
                        if (cursor.isNull(idColumn)) {
                            id = null;
                        }
                        else {
                            id = cursor.getString(idColumn);
                        }
                        usageControlsContact.setId(id);
                        list.add(usageControlsContact);
                    }
                    return list;
                }
                finally {
                    cursor.close();
                }
            }
        });
    }
    
    @Override
    public io.reactivex.rxjava3.core.Completable delete(final UsageControlsContact... contacts) {
        // Deletes each given contact by its id inside one transaction. If any delete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back all of them; a contact
        // with a null id deletes nothing.
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfUsageControlsContact.handleMultiple(contacts);
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                }
            }
        });
    }
    
    @Override
    public io.reactivex.rxjava3.core.Completable insert(final UsageControlsContact... contacts) {
        // Uses the OR ABORT adapter: if any contact conflicts with an existing row, the insert
        // throws and the transaction rolls back, so none of the rows are kept and the Completable
        // signals the error.
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUsageControlsContact.insert(contacts);
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                }
            }
        });
    }
    
    @Override
    public io.reactivex.rxjava3.core.Completable update(final UsageControlsContact... contacts) {
        // Updates each contact's row, matched by its id, in one transaction; a contact whose id
        // matches no row changes nothing and raises no error.
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfUsageControlsContact.handleMultiple(contacts);
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                }
            }
        });
    }
    
    @Override
    public io.reactivex.rxjava3.core.Completable deleteAll() {
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // The statement is acquired before the transaction starts and released in finally
                // after endTransaction, so it goes back for reuse even when the delete fails.
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(statement);
                }
            }
        });
    }
    
    @Override
    public io.reactivex.rxjava3.core.Completable deleteByDeviceId(final String deviceId) {
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Binding happens before beginTransaction, and a null deviceId binds NULL, which
                // matches no rows, so nothing is deleted.
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteByDeviceId.acquire();
                final String s = deviceId;
                if (s == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, s);
                }
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByDeviceId.release(statement);
                }
            }
        });
    }
    
    @Override
    public io.reactivex.rxjava3.core.Completable deleteById(final String id) {
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Follows the same acquire, bind, transaction and release order as
                // deleteByDeviceId, keyed on id instead.
                final SupportSQLiteStatement statement = __preparedStmtOfDeleteById.acquire();
                final String s = id;
                if (s == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, s);
                }
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteById.release(statement);
                }
            }
        });
    }
    
    @Override
    public io.reactivex.rxjava3.core.Completable insertContact(final UsageControlsContact usageControlsContact) {
        // Uses the OR REPLACE adapter, so a contact that conflicts with an existing row overwrites
        // that row instead of failing.
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUsageControlsContact_1.insert(usageControlsContact);
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                }
            }
        });
    }
    
    @Override
    public io.reactivex.rxjava3.core.Completable insertContacts(final List<UsageControlsContact> contacts) {
        // Writes the whole list in one transaction with OR REPLACE; an empty list writes no rows.
        return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUsageControlsContact_1.insert(contacts);
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                }
            }
        });
    }
    
    /**
     * Reports no converter classes to be supplied from outside; this DAO creates its own
     * Converters in the field initializer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
