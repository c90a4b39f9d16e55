// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.g.j.h): DatabaseWrapper, the database queries run on (field a).
package b.q.a.a.g.j;

import android.database.sqlite.SQLiteDatabase;

public class h {
    public final SQLiteDatabase a;

    public h(SQLiteDatabase database) {
        this.a = database;
    }
}
