package com.dallenia.safepath.family.core.data.database.dao;

import e4.o_2;
import e4.s_2;

/**
 * Deletes every contact row whose deviceId equals the bound value.
 */
public final class UsageControlsContactDeleteByDeviceIdStatement extends s_2
{
    public UsageControlsContactDeleteByDeviceIdStatement(final o_2 database) {
        super(database);
    }
    
    @Override
    public String b() {
        return "DELETE FROM usage_controls_contacts WHERE deviceId = ?";
    }
}
