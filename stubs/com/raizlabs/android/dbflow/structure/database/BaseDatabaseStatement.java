// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves):
// BaseDatabaseStatement, the statement base AndroidDatabaseStatement extends, with its
// bindStringOrNull (an abstract class in DBFlow, an interface here).
package com.raizlabs.android.dbflow.structure.database;

public interface BaseDatabaseStatement extends DatabaseStatement {
    /** Binds the string at the 1-based index, or SQL NULL when it is null. */
    void bindStringOrNull(int index, String value);
}
