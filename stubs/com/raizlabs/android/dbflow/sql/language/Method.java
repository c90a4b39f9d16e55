// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): Method, an SQL
// function over properties (COUNT with none counts rows).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {
    public final String name;
    public final IProperty[] arguments;

    public Method(String name, IProperty[] arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public String sql() {
        if (arguments.length == 0) {
            return name + "(*)";
        }
        StringBuilder sql = new StringBuilder(name).append('(');
        for (int index = 0; index < arguments.length; index++) {
            if (index > 0) {
                sql.append(", ");
            }
            sql.append(arguments[index].sql());
        }
        return sql.append(')').toString();
    }
}
