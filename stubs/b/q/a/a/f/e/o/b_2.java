// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.f.e.o.b_2): Property, a column of a table; a() gives its name for a condition.
package b.q.a.a.f.e.o;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class b_2<T> implements IProperty {
    public final Class<?> table;
    public final String name;

    public b_2(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    /** The column name (DBFlow's getNameAlias()). */
    public String a() {
        return name;
    }

    @Override
    public String sql() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
