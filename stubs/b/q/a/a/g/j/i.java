// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.g.j.i): FlowCursor, the cursor a model is loaded from (field b).
package b.q.a.a.g.j;

import android.database.Cursor;

public class i {
    public final Cursor b;

    public i(Cursor cursor) {
        this.b = cursor;
    }
}
