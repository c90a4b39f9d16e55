// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.f.e.j): Operator, a condition on one column.
package b.q.a.a.f.e;

import com.raizlabs.android.dbflow.sql.language.BaseOperator;

public class j<T> extends BaseOperator {
    public j(String column) {
        super(column);
    }
}
