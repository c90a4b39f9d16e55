/*
 * Holds a reusable statement that deletes the voicemessage row whose id equals its one parameter;
 * the caller binds the id before executing it.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
    public DeleteByIdStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM voicemessage WHERE id = ?";
    }
}
