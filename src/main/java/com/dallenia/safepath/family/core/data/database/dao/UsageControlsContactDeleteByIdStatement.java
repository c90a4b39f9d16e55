/*
 * Reusable DELETE that removes usage_controls_contacts rows whose id equals its single bound
 * parameter; the DAO's deleteById acquires and releases it.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UsageControlsContactDeleteByIdStatement extends SharedSQLiteStatement
{
    public UsageControlsContactDeleteByIdStatement(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        return "DELETE FROM usage_controls_contacts WHERE id = ?";
    }
}
