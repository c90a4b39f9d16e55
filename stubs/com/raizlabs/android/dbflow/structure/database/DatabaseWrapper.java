// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): DatabaseWrapper,
// the database queries run on (field a, the name R8 gave it).
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper {
    public final SQLiteDatabase a;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.a = database;
    }
}
