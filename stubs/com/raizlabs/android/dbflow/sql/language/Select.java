// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): Select, the
// SELECT part of a query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    public final IProperty[] properties;

    public Select(IProperty... properties) {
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
