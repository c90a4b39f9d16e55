/*
 * Holds the shared statement that deletes the oldest messages of one conversation. Parameter 1 is
 * the conversation id and parameter 2 is the LIMIT inside the subquery. The subquery sorts by
 * createdAt ascending, so the earliest rows are removed first.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldestMessagesQuery extends SharedSQLiteStatement {
    public DeleteOldestMessagesQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM message WHERE id IN (SELECT id FROM message WHERE conversation_id = ? ORDER BY createdAt ASC LIMIT ?)";
    }
}
