// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): From, the table a
// select reads; DBFlow names a table after its model class.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class From<T> {
    public final Select select;
    public final Class<T> table;

    public From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public String sql() {
        return select.sql() + " FROM " + QueryBuilder.quoteIfNeeded(table.getSimpleName());
    }
}
