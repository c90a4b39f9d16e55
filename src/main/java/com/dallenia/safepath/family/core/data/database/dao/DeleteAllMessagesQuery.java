/*
 * Holds a reusable statement with no parameters that deletes every row of the message table.
 * MessageDao_Impl.deleteMessages acquires it and runs it inside a transaction.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllMessagesQuery extends SharedSQLiteStatement {
    public DeleteAllMessagesQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM message";
    }
}
