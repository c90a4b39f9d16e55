package com.dallenia.safepath.family.core.data.database.dao;

import e4.o_2;
import e4.s_2;

/**
 * There is no WHERE clause, so running this empties the whole table.
 */
public final class UsageControlsContactDeleteAllStatement extends s_2
{
    public UsageControlsContactDeleteAllStatement(final o_2 database) {
        super(database);
    }
    
    @Override
    public String b() {
        return "DELETE FROM usage_controls_contacts";
    }
}
