/*
 * Holds the shared statement that sets seen to 1 for one conversation. Parameter 1 is the
 * conversation id, and only rows that are still unread (seen = 0) are touched.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkAllMessagesAsReadQuery extends SharedSQLiteStatement {
    public MarkAllMessagesAsReadQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE message SET seen = 1 WHERE conversation_id = ? AND seen = 0";
    }
}
