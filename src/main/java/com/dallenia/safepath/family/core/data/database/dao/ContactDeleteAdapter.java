package com.dallenia.safepath.family.core.data.database.dao;

import com.dallenia.safepath.family.core.data.model.syvitix.Contact;

import e4.f_2;
import e4.o_2;

/**
 * Deletes by contactId only. A contact with a null id matches no row, since = NULL is never true.
 */
public final class ContactDeleteAdapter extends f_2<Contact> {
  public ContactDeleteAdapter(o_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM `contacts` WHERE `contactId` = ?";
  }

  @Override
  public void d(j4.f_2 statement,
      Contact entity) {
    if (entity.getContactId() == null) {
      statement.D0(1);
    } else {
      statement.z(1, entity.getContactId());
    }
  }
}
