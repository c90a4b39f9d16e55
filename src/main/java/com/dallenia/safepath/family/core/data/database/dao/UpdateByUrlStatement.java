/*
 * Holds a reusable statement that sets fileName, downloaded and length on all rows with a matching
 * url, which is bound last as parameter four.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateByUrlStatement extends SharedSQLiteStatement {
    public UpdateByUrlStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE voicemessage SET fileName = ?, downloaded = ?, length = ? WHERE url = ?";
    }
}
