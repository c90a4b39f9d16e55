// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): ModelSaver, which
// saves a table's models through its adapter.
package com.raizlabs.android.dbflow.sql.saveable;

public class ModelSaver<T> {
}
