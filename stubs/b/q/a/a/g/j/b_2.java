// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.g.j.b_2): AndroidDatabaseStatement, a DatabaseStatement over an SQLiteStatement (field a).
package b.q.a.a.g.j;

import android.database.sqlite.SQLiteStatement;
import com.raizlabs.android.dbflow.structure.database.BaseDatabaseStatement;

public class b_2 implements BaseDatabaseStatement {
    public final SQLiteStatement a;

    public b_2(SQLiteStatement statement) {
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
