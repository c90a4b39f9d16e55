package com.dallenia.safepath.family.core.data.database.dao;

import e4.o_2;
import e4.s_2;

/**
 * Deletes rows whose id equals the bound value; no other column is checked.
 */
public final class UsageControlsContactDeleteByIdStatement extends s_2
{
    public UsageControlsContactDeleteByIdStatement(final o_2 database) {
        super(database);
    }
    
    @Override
    public String b() {
        return "DELETE FROM usage_controls_contacts WHERE id = ?";
    }
}
