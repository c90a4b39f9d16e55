/*
 * Holds a reusable statement that sets url and uploaded on every row whose fileName matches;
 * parameters bind in the order url, uploaded, fileName.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateByFileNameStatement extends SharedSQLiteStatement {
    public UpdateByFileNameStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE voicemessage SET url = ?, uploaded = ? WHERE fileName = ?";
    }
}
