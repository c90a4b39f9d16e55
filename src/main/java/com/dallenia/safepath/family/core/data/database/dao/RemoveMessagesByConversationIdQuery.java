/*
 * Holds the shared statement that deletes all messages of one conversation, with its id as
 * parameter 1. MessageDao_Impl runs it in a transaction and emits the number of rows removed.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RemoveMessagesByConversationIdQuery extends SharedSQLiteStatement {
    public RemoveMessagesByConversationIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM message WHERE conversation_id = ?";
    }
}
