// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.g.j.b_2): AndroidDatabaseStatement, a DatabaseStatement over an SQLiteStatement (field a).
package b.q.a.a.g.j;

import android.database.sqlite.SQLiteStatement;

public class b_2 implements d {
    public final SQLiteStatement a;

    public b_2(SQLiteStatement statement) {
        this.a = statement;
    }

    @Override
    public void a(int index, String value) {
        if (value == null) {
            a.bindNull(index);
        } else {
            a.bindString(index, value);
        }
    }
}
