/*
 * Deletes UsageControlsContact rows by matching their id and nothing else. The DAO's delete method
 * passes each given contact to it inside one transaction.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class UsageControlsContactDeletionAdapter extends EntityDeletionOrUpdateAdapter<UsageControlsContact>
{
    public UsageControlsContactDeletionAdapter(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        return "DELETE FROM `usage_controls_contacts` WHERE `id` = ?";
    }
    
    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final UsageControlsContact usageControlsContact) {
        // Only the id is bound and every other field is ignored, so a contact with a null id binds
        // NULL and deletes no row.
        if (usageControlsContact.getId() == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, usageControlsContact.getId());
        }
    }
}
