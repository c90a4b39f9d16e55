/*
 * Holds the reusable statement that removes every row from usage_controls_contacts, which the
 * DAO's deleteAll acquires, runs and then releases.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UsageControlsContactDeleteAllStatement extends SharedSQLiteStatement
{
    public UsageControlsContactDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        return "DELETE FROM usage_controls_contacts";
    }
}
