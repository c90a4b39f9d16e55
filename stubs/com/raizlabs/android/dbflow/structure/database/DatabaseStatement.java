// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): DatabaseStatement,
// a compiled statement values are bound to.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {
}
