/*
 * Holds a reusable statement that removes every voicemessage row; it takes no parameters, so
 * callers acquire and execute it directly.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class VoiceMessageDeleteAllStatement extends SharedSQLiteStatement {
    public VoiceMessageDeleteAllStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM voicemessage";
    }
}
