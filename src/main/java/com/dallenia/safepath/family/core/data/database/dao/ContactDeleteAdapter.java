/*
 * Deletes one `contacts` row per entity, matched by `contactId` as the only bound parameter. A
 * null id binds NULL, which equals nothing in SQL, so no row is removed.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import com.dallenia.safepath.family.core.data.model.syvitix.Contact;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class ContactDeleteAdapter extends EntityDeletionOrUpdateAdapter<Contact> {
  public ContactDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `contacts` WHERE `contactId` = ?";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
      Contact entity) {
    if (entity.getContactId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getContactId());
    }
  }
}
