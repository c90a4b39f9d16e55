package com.dallenia.safepath.family.core.data.database.dao;

import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact;

import e4.f_2;
import e4.o_2;

/**
 * Deletes rows by the id of each given contact. Name, state, device and phone number play no part
 * in the match.
 */
public final class UsageControlsContactDeletionAdapter extends f_2<UsageControlsContact>
{
    public UsageControlsContactDeletionAdapter(final o_2 database) {
        super(database);
    }
    
    @Override
    public String b() {
        return "DELETE FROM `usage_controls_contacts` WHERE `id` = ?";
    }
    
    @Override
    public void d(final j4.f_2 statement, final UsageControlsContact usageControlsContact) {
        if (usageControlsContact.getId() == null) {
            statement.D0(1);
        }
        else {
            statement.z(1, usageControlsContact.getId());
        }
    }
}
