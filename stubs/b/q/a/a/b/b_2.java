// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.b.b_2): DatabaseDefinition, the database a table's model adapter belongs to.
package b.q.a.a.b;

import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    /** The open database. */
    public final SQLiteDatabase a;

    public b_2(SQLiteDatabase database) {
        this.a = database;
    }
}
