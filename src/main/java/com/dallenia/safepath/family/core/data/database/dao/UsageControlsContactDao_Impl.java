package com.dallenia.safepath.family.core.data.database.dao;

import android.database.Cursor;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.dallenia.safepath.family.core.data.database.converter.Converters;
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact;
import com.dallenia.safepath.family.core.data.service.CursorUtil;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import e4.f_2;
import e4.g_2;
import e4.o_2;
import e4.q_2;
import e4.s_2;

import app.dispatch.e_2;

import h4.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the usage_controls_contacts table. Every write runs in its own database
 * transaction. Nothing touches the database when a method returns; the work happens only when the
 * wrapped callable runs.
 */
public final class UsageControlsContactDao_Impl implements UsageControlsContactDao {
    private final o_2 __db;
    private final g_2<UsageControlsContact> __insertionAdapterOfUsageControlsContact;
    private final g_2<UsageControlsContact> __insertionAdapterOfUsageControlsContact_1;
    private final f_2<UsageControlsContact> __deletionAdapterOfUsageControlsContact;
    private final f_2<UsageControlsContact> __updateAdapterOfUsageControlsContact;
    private final s_2 __preparedStmtOfDeleteById;
    private final s_2 __preparedStmtOfDeleteByDeviceId;
    private final s_2 __preparedStmtOfDeleteAll;
    /**
     * State and phone number are stored as strings through these converters. Each to/from pair
     * must stay inverse, or rows read back will differ from what was written.
     */
    private final Converters __converters = new Converters();
    
    public UsageControlsContactDao_Impl(final o_2 __db) {
        this.__db = __db;
        // Plain insert: with OR ABORT, a row that breaks a uniqueness or key constraint fails the
        // statement instead of overwriting the stored row.
        this.__insertionAdapterOfUsageControlsContact = new g_2<UsageControlsContact>(__db) {
            @Override
            public String b() {
                // Placeholder positions 1 to 5 follow this column list: name, state, deviceId,
                // phoneNumber, id. The binding below uses the same order, so the two must change
                // together.
                return "INSERT OR ABORT INTO `usage_controls_contacts` (`name`,`state`,`deviceId`,`phoneNumber`,`id`) VALUES (?,?,?,?,?)";
            }
            
            @Override
            public void d(final j4.f_2 statement, final UsageControlsContact usageControlsContact) {
                // Each field takes one branch when absent and the other when present. The position
                // number is the same in both branches.
                if (usageControlsContact.getName() == null) {
                    statement.D0(1);
                }
                else {
                    statement.z(1, usageControlsContact.getName());
                }
                final String s = __converters.toOrdinal(usageControlsContact.getState());
                if (s == null) {
                    statement.D0(2);
                }
                else {
                    statement.z(2, s);
                }
                if (usageControlsContact.getDeviceId() == null) {
                    statement.D0(3);
                }
                else {
                    statement.z(3, usageControlsContact.getDeviceId());
                }
                final String s2 = __converters.phoneNumberToString(usageControlsContact.getPhoneNumber());
                if (s2 == null) {
                    statement.D0(4);
                }
                else {
                    statement.z(4, s2);
                }
                if (usageControlsContact.getId() == null) {
                    statement.D0(5);
                }
                else {
                    statement.z(5, usageControlsContact.getId());
                }
            }
        };
        // Same binding as above, but OR REPLACE removes the existing conflicting row and writes
        // this one in its place. insertContact and insertContacts use this adapter.
        this.__insertionAdapterOfUsageControlsContact_1 = new g_2<UsageControlsContact>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `usage_controls_contacts` (`name`,`state`,`deviceId`,`phoneNumber`,`id`) VALUES (?,?,?,?,?)";
            }
            
            @Override
            public void d(final j4.f_2 statement, final UsageControlsContact usageControlsContact) {
                if (usageControlsContact.getName() == null) {
                    statement.D0(1);
                }
                else {
                    statement.z(1, usageControlsContact.getName());
                }
                final String s = __converters.toOrdinal(usageControlsContact.getState());
                if (s == null) {
                    statement.D0(2);
                }
                else {
                    statement.z(2, s);
                }
                if (usageControlsContact.getDeviceId() == null) {
                    statement.D0(3);
                }
                else {
                    statement.z(3, usageControlsContact.getDeviceId());
                }
                final String s2 = __converters.phoneNumberToString(usageControlsContact.getPhoneNumber());
                if (s2 == null) {
                    statement.D0(4);
                }
                else {
                    statement.z(4, s2);
                }
                if (usageControlsContact.getId() == null) {
                    statement.D0(5);
                }
                else {
                    statement.z(5, usageControlsContact.getId());
                }
            }
        };
        this.__deletionAdapterOfUsageControlsContact = new UsageControlsContactDeletionAdapter(__db);
        this.__updateAdapterOfUsageControlsContact = new f_2<UsageControlsContact>(__db) {
            @Override
            public String b() {
                // The id appears twice: position 5 sets it and position 6 selects the row. Both
                // come from getId(), so this update never changes a row's id.
                return "UPDATE OR ABORT `usage_controls_contacts` SET `name` = ?,`state` = ?,`deviceId` = ?,`phoneNumber` = ?,`id` = ? WHERE `id` = ?";
            }
            
            @Override
            public void d(final j4.f_2 statement, final UsageControlsContact usageControlsContact) {
                if (usageControlsContact.getName() == null) {
                    statement.D0(1);
                }
                else {
                    statement.z(1, usageControlsContact.getName());
                }
                final String s = __converters.toOrdinal(usageControlsContact.getState());
                if (s == null) {
                    statement.D0(2);
                }
                else {
                    statement.z(2, s);
                }
                if (usageControlsContact.getDeviceId() == null) {
                    statement.D0(3);
                }
                else {
                    statement.z(3, usageControlsContact.getDeviceId());
                }
                final String s2 = __converters.phoneNumberToString(usageControlsContact.getPhoneNumber());
                if (s2 == null) {
                    statement.D0(4);
                }
                else {
                    statement.z(4, s2);
                }
                if (usageControlsContact.getId() == null) {
                    statement.D0(5);
                }
                else {
                    statement.z(5, usageControlsContact.getId());
                }
                // Position 6 feeds the WHERE clause and must repeat position 5's value; otherwise
                // the update could move a row to a new id.
                if (usageControlsContact.getId() == null) {
                    statement.D0(6);
                }
                else {
                    statement.z(6, usageControlsContact.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new UsageControlsContactDeleteByIdStatement(__db);
        this.__preparedStmtOfDeleteByDeviceId = new UsageControlsContactDeleteByDeviceIdStatement(__db);
        this.__preparedStmtOfDeleteAll = new UsageControlsContactDeleteAllStatement(__db);
    }
    
    @Override
    public Maybe<UsageControlsContact> getContactByMdn(final PhoneNumber phoneNumber, final String deviceId) {
        final q_2 query = q_2.c("SELECT * FROM usage_controls_contacts WHERE phoneNumber = ? AND deviceId = ?", 2);
        final String phoneNumberToString = this.__converters.phoneNumberToString(phoneNumber);
        if (phoneNumberToString == null) {
            query.D0(1);
        }
        else {
            query.z(1, phoneNumberToString);
        }
        if (deviceId == null) {
            query.D0(2);
        }
        else {
            query.z(2, deviceId);
        }
        return Maybe.m(new Callable<UsageControlsContact>() {
            protected void finalize() {
                query.d();
            }
            
            @Override
            public UsageControlsContact call() throws Exception {
                final Cursor cursor = a_2.b(__db, query);
                try {
                    // Columns are found by name, so their order in SELECT * does not matter.
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    final int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
                    final int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    UsageControlsContact result;
                    // Only the first matching row is read. With no match the result is null.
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
                        // Name and state go through the constructor; deviceId, phoneNumber and id
                        // are set afterwards.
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
                        result = usageControlsContact;
                    }
                    else {
                        result = null;
                    }
                    return result;
                }
                finally {
                    // The cursor is closed on every path, including when mapping a row throws.
                    cursor.close();
                }
            }
        });
    }
    
    @Override
    public Single<List<UsageControlsContact>> getAll() {
        final q_2 query = q_2.c("SELECT * FROM usage_controls_contacts", 0);
        return e_2.b(new Callable<List<UsageControlsContact>>() {
            protected void finalize() {
                query.d();
            }
            
            @Override
            public List<UsageControlsContact> call() throws Exception {
                final Cursor cursor = a_2.b(__db, query);
                try {
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    final int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
                    final int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Sized to the row count. An empty table yields an empty list, not null.
                    final ArrayList list = new ArrayList<UsageControlsContact>(cursor.getCount());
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
        return io.reactivex.rxjava3.core.Completable.u(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // setTransactionSuccessful is reached only when every contact was handled without
                // an exception. A failure on one contact therefore leaves the whole batch
                // unmarked.
                __db.beginTransaction();
                try {
                    __deletionAdapterOfUsageControlsContact.e(contacts);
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
        return io.reactivex.rxjava3.core.Completable.u(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUsageControlsContact.g(contacts);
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
        return io.reactivex.rxjava3.core.Completable.u(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfUsageControlsContact.e(contacts);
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
        return io.reactivex.rxjava3.core.Completable.u(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // The statement taken here is passed back to the same holder in finally, after the
                // transaction ends, on every path.
                final j4.f_2 statement = __preparedStmtOfDeleteAll.a();
                __db.beginTransaction();
                try {
                    statement.G();
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.c(statement);
                }
            }
        });
    }
    
    @Override
    public io.reactivex.rxjava3.core.Completable deleteByDeviceId(final String deviceId) {
        return io.reactivex.rxjava3.core.Completable.u(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                final j4.f_2 statement = __preparedStmtOfDeleteByDeviceId.a();
                // The value is bound inside call(), when the work runs, not when this method is
                // called.
                final String s = deviceId;
                if (s == null) {
                    statement.D0(1);
                }
                else {
                    statement.z(1, s);
                }
                __db.beginTransaction();
                try {
                    statement.G();
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByDeviceId.c(statement);
                }
            }
        });
    }
    
    @Override
    public io.reactivex.rxjava3.core.Completable deleteById(final String id) {
        return io.reactivex.rxjava3.core.Completable.u(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                final j4.f_2 statement = __preparedStmtOfDeleteById.a();
                final String s = id;
                if (s == null) {
                    statement.D0(1);
                }
                else {
                    statement.z(1, s);
                }
                __db.beginTransaction();
                try {
                    statement.G();
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteById.c(statement);
                }
            }
        });
    }
    
    @Override
    public io.reactivex.rxjava3.core.Completable insertContact(final UsageControlsContact usageControlsContact) {
        return io.reactivex.rxjava3.core.Completable.u(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUsageControlsContact_1.f(usageControlsContact);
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
    public io.reactivex.rxjava3.core.Completable insertContacts(final List<? extends UsageControlsContact> contacts) {
        return io.reactivex.rxjava3.core.Completable.u(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUsageControlsContact_1.e(contacts);
                    __db.setTransactionSuccessful();
                    return null;
                }
                finally {
                    __db.endTransaction();
                }
            }
        });
    }
    
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
