package com.dallenia.safepath.family.core.data.database.dao;

import e4.o_2;
import e4.s_2;

public final class DeleteAllStatement extends s_2 {
  public DeleteAllStatement(o_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // No WHERE clause, so every row in contacts is removed.
    final String query = "DELETE FROM contacts";
    return query;
  }
}
