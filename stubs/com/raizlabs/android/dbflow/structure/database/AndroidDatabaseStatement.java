// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves):
// AndroidDatabaseStatement, a DatabaseStatement over an SQLiteStatement (field a, the name R8 gave
// it).
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

public class AndroidDatabaseStatement implements BaseDatabaseStatement {
    public final SQLiteStatement a;

    public AndroidDatabaseStatement(SQLiteStatement statement) {
        this.a = statement;
    }

    @Override
    public void bindStringOrNull(int index, String value) {
        if (value == null) {
            a.bindNull(index);
        } else {
            a.bindString(index, value);
        }
    }
}
