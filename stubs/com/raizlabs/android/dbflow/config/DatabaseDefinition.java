// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves):
// DatabaseDefinition, the database a table's model adapter belongs to.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseDefinition {
    /** The open database. */
    public final SQLiteDatabase a;

    public DatabaseDefinition(SQLiteDatabase database) {
        this.a = database;
    }
}
