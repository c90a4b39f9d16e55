// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): Property, a
// column of a table; getNameAlias() gives its name for a condition.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class Property<T> implements IProperty {
    public final Class<?> table;
    public final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    /** The column name (a NameAlias in DBFlow, a plain string here). */
    public String getNameAlias() {
        return name;
    }

    @Override
    public String sql() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
