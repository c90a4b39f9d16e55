// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.f.e.m): Select, the SELECT part of a query.
package b.q.a.a.f.e;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class m {
    public final IProperty[] properties;

    public m(IProperty... properties) {
        this.properties = properties;
    }

    public String sql() {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (properties.length == 0) {
            sql.append('*');
        }
        for (int index = 0; index < properties.length; index++) {
            if (index > 0) {
                sql.append(", ");
            }
            sql.append(properties[index].sql());
        }
        return sql.toString();
    }
}
