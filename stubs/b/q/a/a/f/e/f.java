// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.f.e.f): From, the table a select reads; DBFlow names a table after its model class.
package b.q.a.a.f.e;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;

public class f<T> {
    public final Select select;
    public final Class<T> table;

    public f(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public String sql() {
        return select.sql() + " FROM " + QueryBuilder.quoteIfNeeded(table.getSimpleName());
    }
}
