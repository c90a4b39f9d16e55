/*
 * Implements MessageDao over a RoomDatabase by wrapping every read and write on the message table
 * in an RxJava Completable, Single or Flowable, so no SQL runs until someone subscribes. Writes go
 * through an insertion adapter, an update adapter, a deletion adapter or one of four shared
 * statements, all built once in the constructor. Each write runs in its own transaction, and that
 * transaction is rolled back if the statement throws. Reads bind their parameters as soon as the
 * method is called and map cursor rows to Message objects one column at a time. The mapping uses
 * the same Converters instance and PayloadType conversions that the adapters use for writing, so
 * stored values convert back the same way.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallenia.safepath.family.core.data.database.converter.Converters;
import com.dallenia.safepath.family.core.data.model.Message;
import com.dallenia.safepath.family.core.data.model.PayloadType;
import androidx.room.util.CursorUtil;

import io.reactivex.rxjava3.core.Flowable;

import androidx.room.util.DBUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageDao_Impl implements MessageDao {
    /**
     * Turns createdAt into a Long timestamp for column 6 and back again on reads. Writers and all
     * row mappers share this one instance.
     */
    private final Converters __converters = new Converters();
    /**
     * Every statement and query runs against this database, and its transactions bracket each
     * write.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<Message> __deletionAdapterOfMessage;
    private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;
    /**
     * Each shared statement is compiled once and reused. A call acquires it, binds it, and
     * releases it after endTransaction so that the next call can use it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMessages;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldestMessages;
    private final SharedSQLiteStatement __preparedStmtOfMarkAllMessagesAsRead;
    private final SharedSQLiteStatement __preparedStmtOfRemoveMessagesByConversationId;
    private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

    public MessageDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Binds the nine columns in the order the INSERT lists them. Null strings and Longs get
        // bindNull, type is stored as its PayloadType string, and seen is stored as 1 or 0.
        this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Message entity) {
                stmt.bindLong(1, entity.getId());
                // If the PayloadType conversion gives null, the type column is stored as SQL NULL
                // instead of failing.
                String _tmp = PayloadType.getPayloadTypeString(entity.getType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (entity.getPayload() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getPayload());
                }
                if (entity.getFrom() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getFrom());
                }
                if (entity.getTo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getTo());
                }
                Long _tmp2 = MessageDao_Impl.this.__converters.dateToTimestamp(entity.getCreatedAt());
                if (_tmp2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp2.longValue());
                }
                if (entity.getPayloadDataId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, entity.getPayloadDataId().longValue());
                }
                if (entity.getConversationId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getConversationId());
                }
                // Booleans are stored as integers, and the row mappers read any nonzero value back
                // as true.
                stmt.bindLong(9, entity.getSeen() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite choose the key when
                // id is an integer primary key. With OR ABORT, a conflicting row throws, and that
                // exception ends the whole insert call.
                return "INSERT OR ABORT INTO `Message` (`id`,`type`,`payload`,`from`,`to`,`createdAt`,`payload_data_id`,`conversation_id`,`seen`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfMessage = new DeleteMessageAdapter(database);
        // Binds the same nine values as the insert, then binds the id again as parameter 10 for
        // the WHERE clause.
        this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Message entity) {
                stmt.bindLong(1, entity.getId());
                String _tmp = PayloadType.getPayloadTypeString(entity.getType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (entity.getPayload() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getPayload());
                }
                if (entity.getFrom() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getFrom());
                }
                if (entity.getTo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getTo());
                }
                Long _tmp2 = MessageDao_Impl.this.__converters.dateToTimestamp(entity.getCreatedAt());
                if (_tmp2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp2.longValue());
                }
                if (entity.getPayloadDataId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, entity.getPayloadDataId().longValue());
                }
                if (entity.getConversationId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getConversationId());
                }
                stmt.bindLong(9, entity.getSeen() ? 1L : 0L);
                // Parameter 10 picks the row to change. Because it equals parameter 1, the id
                // column is rewritten with its own value. A Message whose id has no row changes
                // nothing and raises no error.
                stmt.bindLong(10, entity.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Message` SET `id` = ?,`type` = ?,`payload` = ?,`from` = ?,`to` = ?,`createdAt` = ?,`payload_data_id` = ?,`conversation_id` = ?,`seen` = ? WHERE `id` = ?";
            }
        };
        // These classes supply only their SQL. Each one's placeholders are bound in the matching
        // method below.
        this.__preparedStmtOfDeleteMessages = new DeleteAllMessagesQuery(database);
        this.__preparedStmtOfDeleteOldestMessages = new DeleteOldestMessagesQuery(database);
        this.__preparedStmtOfMarkAllMessagesAsRead = new MarkAllMessagesAsReadQuery(database);
        this.__preparedStmtOfRemoveMessagesByConversationId = new RemoveMessagesByConversationIdQuery(database);
    }

    @Override
    public Completable delete(final Message... entities) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // fromCallable defers this work until subscription. Nothing here picks a
                // scheduler, so the SQL runs on whichever thread subscribes.
                MessageDao_Impl.this.__db.beginTransaction();
                try {
                    MessageDao_Impl.this.__deletionAdapterOfMessage.handleMultiple(entities);
                    MessageDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    MessageDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable insert(final Message... entities) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                MessageDao_Impl.this.__db.beginTransaction();
                try {
                    MessageDao_Impl.this.__insertionAdapterOfMessage.insert(entities);
                    MessageDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    MessageDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(final Message... entities) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                MessageDao_Impl.this.__db.beginTransaction();
                try {
                    MessageDao_Impl.this.__updateAdapterOfMessage.handleMultiple(entities);
                    MessageDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    MessageDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteMessages() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement _stmt = MessageDao_Impl.this.__preparedStmtOfDeleteMessages.acquire();
                MessageDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    MessageDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    MessageDao_Impl.this.__db.endTransaction();
                    MessageDao_Impl.this.__preparedStmtOfDeleteMessages.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<Integer> deleteOldestMessages(final int count, final String conversationId) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement _stmt = MessageDao_Impl.this.__preparedStmtOfDeleteOldestMessages.acquire();
                String str = conversationId;
                // A null conversationId binds NULL. Since conversation_id = NULL is never true in
                // SQL, no rows match and nothing is deleted.
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                _stmt.bindLong(2, count);
                MessageDao_Impl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows the DELETE removed, and that
                    // number becomes the emitted value.
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    MessageDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    MessageDao_Impl.this.__db.endTransaction();
                    MessageDao_Impl.this.__preparedStmtOfDeleteOldestMessages.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable markAllMessagesAsRead(final String conversationId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement _stmt = MessageDao_Impl.this.__preparedStmtOfMarkAllMessagesAsRead.acquire();
                String str = conversationId;
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                MessageDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    MessageDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    MessageDao_Impl.this.__db.endTransaction();
                    MessageDao_Impl.this.__preparedStmtOfMarkAllMessagesAsRead.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<Message> getByPayloadId(long payloadId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE payload_data_id = ?", 1);
        _statement.bindLong(1, payloadId);
        return RxRoom.createSingle(new Callable<Message>() {
            @Override
            public Message call() throws Exception {
                Cursor _cursor = DBUtil.query(MessageDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, so a missing column
                    // throws before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
                    int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                    int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfPayloadDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "payload_data_id");
                    int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    Message _result = null;
                    if (_cursor.moveToFirst()) {
                        Message _tmpMessage = new Message();
                        // The id is read with getInt even though writes bind it with bindLong.
                        _tmpMessage.setId(_cursor.getInt(_cursorIndexOfId));
                        _tmpMessage.setType(PayloadType.getPayloadType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType)));
                        _tmpMessage.setPayload(_cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload));
                        _tmpMessage.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
                        _tmpMessage.setTo(_cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo));
                        // createdAt is read as a nullable Long, so a NULL column reaches
                        // dateFromTimestamp as null rather than as 0.
                        Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _tmpMessage.setCreatedAt(MessageDao_Impl.this.__converters.dateFromTimestamp(_tmp));
                        _tmpMessage.setPayloadDataId(_cursor.isNull(_cursorIndexOfPayloadDataId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPayloadDataId)));
                        _tmpMessage.setConversationId(_cursor.isNull(_cursorIndexOfConversationId) ? null : _cursor.getString(_cursorIndexOfConversationId));
                        _tmpMessage.setSeen(_cursor.getInt(_cursorIndexOfSeen) != 0);
                        _result = _tmpMessage;
                    }
                    if (_result != null) {
                        return _result;
                    }
                    // This line is reached only when the cursor had no row, because a row that is
                    // found always produces a non-null Message.
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    // The cursor is closed in finally, so it is freed even when mapping throws.
                    _cursor.close();
                }
            }

            // The acquired query is released only from finalize, not after each run, so the bound
            // query stays usable for every subscription.
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<String>> getDistinctConversationIds() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT conversation_id FROM message", 0);
        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor _cursor = DBUtil.query(MessageDao_Impl.this.__db, _statement, false, null);
                try {
                    // getCount sizes the list to the number of rows, so the list does not grow
                    // while it is filled.
                    List<String> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<Message>> getMessages(final String conversationId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE conversation_id = ? ORDER BY createdAt ASC", 1);
        if (conversationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, conversationId);
        }
        return RxRoom.a(this.__db, new String[]{"message"}, new Callable<List<Message>>() {
            @Override
            public List<Message> call() throws Exception {
                Cursor _cursor = DBUtil.query(MessageDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
                    int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                    int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfPayloadDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "payload_data_id");
                    int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    // Rows are added in cursor order, which the ORDER BY fixes as ascending
                    // createdAt. A conversation with no messages gives an empty list.
                    List<Message> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Message _item = new Message();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setType(PayloadType.getPayloadType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType)));
                        _item.setPayload(_cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload));
                        _item.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
                        _item.setTo(_cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo));
                        Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setCreatedAt(MessageDao_Impl.this.__converters.dateFromTimestamp(_tmp));
                        _item.setPayloadDataId(_cursor.isNull(_cursorIndexOfPayloadDataId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPayloadDataId)));
                        _item.setConversationId(_cursor.isNull(_cursorIndexOfConversationId) ? null : _cursor.getString(_cursorIndexOfConversationId));
                        _item.setSeen(_cursor.getInt(_cursorIndexOfSeen) != 0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> getMessagesCount(final String conversationId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM message WHERE conversation_id = ?", 1);
        if (conversationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, conversationId);
        }
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(MessageDao_Impl.this.__db, _statement, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    if (_result != null) {
                        return _result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
            }

            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<Message>> getOldestMessages(final int count, final String conversationId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE conversation_id = ? ORDER BY createdAt ASC LIMIT ?", 2);
        if (conversationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, conversationId);
        }
        _statement.bindLong(2, count);
        return RxRoom.createSingle(new Callable<List<Message>>() {
            @Override
            public List<Message> call() throws Exception {
                Cursor _cursor = DBUtil.query(MessageDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
                    int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                    int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfPayloadDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "payload_data_id");
                    int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    List<Message> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Message _item = new Message();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setType(PayloadType.getPayloadType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType)));
                        _item.setPayload(_cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload));
                        _item.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
                        _item.setTo(_cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo));
                        Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setCreatedAt(MessageDao_Impl.this.__converters.dateFromTimestamp(_tmp));
                        _item.setPayloadDataId(_cursor.isNull(_cursorIndexOfPayloadDataId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPayloadDataId)));
                        _item.setConversationId(_cursor.isNull(_cursorIndexOfConversationId) ? null : _cursor.getString(_cursorIndexOfConversationId));
                        _item.setSeen(_cursor.getInt(_cursorIndexOfSeen) != 0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<Message>> getUnreadMessages(final String conversationId, final String type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE conversation_id = ? AND type = ? AND seen = 0 ORDER BY createdAt ASC", 2);
        if (conversationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, conversationId);
        }
        if (type == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, type);
        }
        return RxRoom.createSingle(new Callable<List<Message>>() {
            @Override
            public List<Message> call() throws Exception {
                Cursor _cursor = DBUtil.query(MessageDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
                    int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                    int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfPayloadDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "payload_data_id");
                    int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                    int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
                    List<Message> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Message _item = new Message();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setType(PayloadType.getPayloadType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType)));
                        _item.setPayload(_cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload));
                        _item.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
                        _item.setTo(_cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo));
                        Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setCreatedAt(MessageDao_Impl.this.__converters.dateFromTimestamp(_tmp));
                        _item.setPayloadDataId(_cursor.isNull(_cursorIndexOfPayloadDataId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPayloadDataId)));
                        _item.setConversationId(_cursor.isNull(_cursorIndexOfConversationId) ? null : _cursor.getString(_cursorIndexOfConversationId));
                        _item.setSeen(_cursor.getInt(_cursorIndexOfSeen) != 0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<Integer> getUnreadMessagesCount(final String conversationId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM message WHERE conversation_id = ? AND seen = 0", 1);
        if (conversationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, conversationId);
        }
        return RxRoom.a(this.__db, new String[]{"message"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(MessageDao_Impl.this.__db, _statement, false, null);
                try {
                    Integer _result = null;
                    // COUNT(*) yields one row, so _result is set on every run of this query.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = Integer.valueOf(_cursor.getInt(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> removeMessagesByConversationId(final String conversationId) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement _stmt = MessageDao_Impl.this.__preparedStmtOfRemoveMessagesByConversationId.acquire();
                String str = conversationId;
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                MessageDao_Impl.this.__db.beginTransaction();
                try {
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    MessageDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    MessageDao_Impl.this.__db.endTransaction();
                    MessageDao_Impl.this.__preparedStmtOfRemoveMessagesByConversationId.release(_stmt);
                }
            }
        });
    }

    /**
     * Names no converter classes that must be supplied from outside. The Converters used here is
     * created by this class's own field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
