// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves):
// AutoIncrementModelSaver, the saver of tables whose key the database assigns.
package com.raizlabs.android.dbflow.sql.saveable;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
}
