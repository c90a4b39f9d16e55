/*
 * Reusable DELETE for usage_controls_contacts rows whose deviceId equals its single bound
 * parameter; a NULL binding matches nothing, because a comparison with NULL is never true.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UsageControlsContactDeleteByDeviceIdStatement extends SharedSQLiteStatement
{
    public UsageControlsContactDeleteByDeviceIdStatement(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        return "DELETE FROM usage_controls_contacts WHERE deviceId = ?";
    }
}
