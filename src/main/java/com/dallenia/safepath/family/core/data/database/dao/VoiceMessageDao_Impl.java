/*
 * Implements the voice message DAO on a Room database: each write wraps its SQL in a transaction
 * inside a lazily run RxJava source, and each read builds VoiceMessage objects from a cursor.
 * Entity writes go through the insert, update and delete adapters, while keyed updates and deletes
 * bind parameters into shared statements that are acquired before use and released afterwards.
 * Nothing touches the database until a returned Completable, Single or Maybe is subscribed, and
 * each subscription runs the work again.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import android.database.Cursor;

import com.dallenia.safepath.family.core.data.model.VoiceMessage;
import com.dallenia.safepath.family.core.data.model.VoiceMessageUpload;
import androidx.room.util.CursorUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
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

public final class VoiceMessageDao_Impl implements VoiceMessageDao {
    /**
     * The database that every transaction, query and statement in this class runs against.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<VoiceMessage> __deletionAdapterOfVoiceMessage;
    private final EntityInsertionAdapter<VoiceMessage> __insertionAdapterOfVoiceMessage;
    /**
     * Each shared statement keeps a compiled statement for reuse, and release hands it back so
     * that later calls can use it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfUpdateMessageByFileName;
    private final SharedSQLiteStatement __preparedStmtOfUpdateMessageByUrl;
    private final EntityDeletionOrUpdateAdapter<VoiceMessage> __updateAdapterOfVoiceMessage;
    /**
     * Updates only id, url and uploaded, leaving the other columns untouched.
     */
    private final EntityDeletionOrUpdateAdapter<VoiceMessageUpload> __updateAdapterOfVoiceMessageUploadAsVoiceMessage;

    /**
     * Builds every adapter and statement once, all bound to the same database, so each method call
     * reuses them.
     */
    public VoiceMessageDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfVoiceMessage = new InsertAdapter(database);
        this.__deletionAdapterOfVoiceMessage = new DeleteAdapter(database);
        this.__updateAdapterOfVoiceMessage = new UpdateAdapter(database);
        this.__updateAdapterOfVoiceMessageUploadAsVoiceMessage = new UpdateUploadAdapter(database);
        this.__preparedStmtOfUpdateMessageByUrl = new UpdateByUrlStatement(database);
        this.__preparedStmtOfUpdateMessageByFileName = new UpdateByFileNameStatement(database);
        this.__preparedStmtOfDeleteAll = new VoiceMessageDeleteAllStatement(database);
        this.__preparedStmtOfDeleteById = new DeleteByIdStatement(database);
    }

    @Override
    public Completable insert(final VoiceMessage... voiceMessages) {
        // fromCallable defers the work until subscription, and an exception such as an aborted
        // insert reaches the subscriber as onError.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // All messages go in one transaction: if any insert fails,
                // setTransactionSuccessful is skipped and endTransaction rolls back the rows
                // already inserted.
                VoiceMessageDao_Impl.this.__db.beginTransaction();
                try {
                    VoiceMessageDao_Impl.this.__insertionAdapterOfVoiceMessage.insert(voiceMessages);
                    VoiceMessageDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    VoiceMessageDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(final VoiceMessage... voiceMessages) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                VoiceMessageDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple runs the update once per message; a message whose id matches
                    // no row changes nothing and raises no error.
                    VoiceMessageDao_Impl.this.__updateAdapterOfVoiceMessage.handleMultiple(voiceMessages);
                    VoiceMessageDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    VoiceMessageDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final VoiceMessage... voiceMessages) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                VoiceMessageDao_Impl.this.__db.beginTransaction();
                try {
                    // Each message is deleted by id inside the same transaction, so a failure
                    // partway leaves none of them deleted.
                    VoiceMessageDao_Impl.this.__deletionAdapterOfVoiceMessage.handleMultiple(voiceMessages);
                    VoiceMessageDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    VoiceMessageDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Unlike the varargs insert, this one emits the row id that executeInsert reports for the new
     * row.
     */
    @Override
    public Single<Long> insert(final VoiceMessage message) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                VoiceMessageDao_Impl.this.__db.beginTransaction();
                try {
                    // Binds the message and returns the id of the inserted row
                    EntityInsertionAdapter<VoiceMessage> adapter = VoiceMessageDao_Impl.this.__insertionAdapterOfVoiceMessage;
                    // Acquiring and binding the statement here keeps executeInsert's row id, and
                    // release in the inner finally returns the statement even when bind or execute
                    // throws.
                    SupportSQLiteStatement stmt = adapter.acquire();
                    long result;
                    try {
                        ((InsertAdapter) adapter).bind(stmt, message);
                        result = stmt.executeInsert();
                    } finally {
                        adapter.release(stmt);
                    }
                    // The transaction is marked successful only after the statement is released,
                    // so an exception before this point rolls the insert back.
                    VoiceMessageDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(result);
                } finally {
                    VoiceMessageDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(final VoiceMessageUpload voiceMessageUpload) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                VoiceMessageDao_Impl.this.__db.beginTransaction();
                try {
                    // Binds the upload fields and updates the matching row
                    EntityDeletionOrUpdateAdapter<VoiceMessageUpload> adapter = VoiceMessageDao_Impl.this.__updateAdapterOfVoiceMessageUploadAsVoiceMessage;
                    SupportSQLiteStatement stmt = adapter.acquire();
                    try {
                        ((UpdateUploadAdapter) adapter).bind(stmt, voiceMessageUpload);
                        // The changed-row count is discarded, so an upload whose id matches no row
                        // still completes without error.
                        stmt.executeUpdateDelete();
                    } finally {
                        adapter.release(stmt);
                    }
                    VoiceMessageDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    VoiceMessageDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<Integer> updateMessageByUrl(final String url, final String fileName, final boolean downloaded, final int length) {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Parameters are bound before the transaction opens, in the query's order:
                // fileName, downloaded and length, then url for the WHERE clause.
                SupportSQLiteStatement _stmt = VoiceMessageDao_Impl.this.__preparedStmtOfUpdateMessageByUrl.acquire();
                String str = fileName;
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                // downloaded becomes 1 or 0, and the int length is widened for bindLong.
                _stmt.bindLong(2, downloaded ? 1L : 0L);
                _stmt.bindLong(3, length);
                String str2 = url;
                // A null url binds NULL; url = NULL is never true in SQL, so no row is updated and
                // the count is 0.
                if (str2 == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, str2);
                }
                VoiceMessageDao_Impl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete returns how many rows changed, for example 2 when two
                    // rows share the url, and the Maybe emits that count, including 0.
                    Integer _result = _stmt.executeUpdateDelete();
                    VoiceMessageDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    VoiceMessageDao_Impl.this.__db.endTransaction();
                    // The statement is released after the transaction ends, whether the update
                    // succeeds or fails.
                    VoiceMessageDao_Impl.this.__preparedStmtOfUpdateMessageByUrl.release(_stmt);
                }
            }
        });
    }

    @Override
    public Maybe<Integer> updateMessageByFileName(final String fileName, final String url, final boolean uploaded) {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // This follows the same steps as the url update, binding url, uploaded and then
                // fileName as the match key; a null fileName matches no rows.
                SupportSQLiteStatement _stmt = VoiceMessageDao_Impl.this.__preparedStmtOfUpdateMessageByFileName.acquire();
                String str = url;
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                _stmt.bindLong(2, uploaded ? 1L : 0L);
                String str2 = fileName;
                if (str2 == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, str2);
                }
                VoiceMessageDao_Impl.this.__db.beginTransaction();
                try {
                    // Emits the number of rows whose fileName matched, so 0 means no message had
                    // that file name.
                    Integer _result = _stmt.executeUpdateDelete();
                    VoiceMessageDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    VoiceMessageDao_Impl.this.__db.endTransaction();
                    VoiceMessageDao_Impl.this.__preparedStmtOfUpdateMessageByFileName.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired before the transaction begins and released only after
                // it ends, as in the other statement methods.
                SupportSQLiteStatement _stmt = VoiceMessageDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                VoiceMessageDao_Impl.this.__db.beginTransaction();
                try {
                    // With no WHERE clause every row is removed; the count is ignored, so callers
                    // learn only whether it completed or failed.
                    _stmt.executeUpdateDelete();
                    VoiceMessageDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    VoiceMessageDao_Impl.this.__db.endTransaction();
                    VoiceMessageDao_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteById(final long id) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement _stmt = VoiceMessageDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                // The id is bound before the transaction begins; an id with no row completes
                // normally with nothing deleted.
                _stmt.bindLong(1, id);
                VoiceMessageDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    VoiceMessageDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    VoiceMessageDao_Impl.this.__db.endTransaction();
                    VoiceMessageDao_Impl.this.__preparedStmtOfDeleteById.release(_stmt);
                }
            }
        });
    }

    @Override
    public Flowable<List<VoiceMessage>> getMessage(final String url) {
        // The query and its url binding are created once per getMessage call, not per
        // subscription, so every run of the callable reads the same url.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM voicemessage WHERE url = ?", 1);
        if (url == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, url);
        }
        return RxRoom.a(this.__db, new String[]{"voicemessage"}, new Callable<List<VoiceMessage>>() {
            @Override
            public List<VoiceMessage> call() throws Exception {
                String _item;
                // The cursor is closed in finally, so an exception while reading rows still frees
                // it.
                Cursor _cursor = DBUtil.query(VoiceMessageDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once before the loop, so the mapping
                    // does not depend on the column order of SELECT *.
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
                    int _cursorIndexOfUploaded = CursorUtil.getColumnIndex(_cursor, "uploaded");
                    int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndex(_cursor, "length");
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    // The list is sized to the cursor's row count; no matching rows gives an empty
                    // list, not null.
                    ArrayList<VoiceMessage> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String tmpUrl = null;
                        // fileName and url are nullable, so each is read only when its column is
                        // not NULL.
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(_cursorIndexOfFileName);
                        }
                        if (!_cursor.isNull(_cursorIndexOfUrl)) {
                            tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        // Stored 1/0 flags become booleans through a nonzero check, and length is
                        // read as an int.
                        VoiceMessage _item2 = new VoiceMessage(_item, tmpUrl, _cursor.getInt(_cursorIndexOfUploaded) != 0, _cursor.getInt(_cursorIndexOfDownloaded) != 0, _cursor.getInt(_cursorIndexOfLength));
                        // id is not a constructor argument, so it is set after construction from
                        // the row's id column.
                        _item2.setId(_cursor.getLong(_cursorIndexOfId));
                        _result.add(_item2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The bound query is released only when this callable is finalized, because every
                // run of call reuses it.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<VoiceMessage> getById(final long id) {
        // The query follows the same lifecycle as in getMessage, but matches on id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM voicemessage WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return RxRoom.a(this.__db, new String[]{"voicemessage"}, new Callable<VoiceMessage>() {
            @Override
            public VoiceMessage call() throws Exception {
                // _result stays null when no row has this id, and in that case call returns null.
                VoiceMessage _result = null;
                Cursor _cursor = DBUtil.query(VoiceMessageDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
                    int _cursorIndexOfUploaded = CursorUtil.getColumnIndex(_cursor, "uploaded");
                    int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndex(_cursor, "length");
                    int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    // Only the first row is mapped, and any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        String tmpUrl = null;
                        String tmpFileName = _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName);
                        if (!_cursor.isNull(_cursorIndexOfUrl)) {
                            tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        VoiceMessage _result2 = new VoiceMessage(tmpFileName, tmpUrl, _cursor.getInt(_cursorIndexOfUploaded) != 0, _cursor.getInt(_cursorIndexOfDownloaded) != 0, _cursor.getInt(_cursorIndexOfLength));
                        _result2.setId(_cursor.getLong(_cursorIndexOfId));
                        _result = _result2;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list because no type converters are used: every column maps directly to a
     * string, boolean or number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
