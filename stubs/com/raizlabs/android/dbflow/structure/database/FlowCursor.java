// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): FlowCursor, the
// cursor a model is loaded from (field b, the name R8 gave it).
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;

public class FlowCursor {
    public final Cursor b;

    public FlowCursor(Cursor cursor) {
        this.b = cursor;
    }
}
