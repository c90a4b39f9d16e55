// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.g.j.d): the statement's bindStringOrNull, as a(index, value).
package b.q.a.a.g.j;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public interface d extends DatabaseStatement {
    /** Binds the string at the 1-based index, or SQL NULL when it is null. */
    void a(int index, String value);
}
