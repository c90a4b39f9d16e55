// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): BaseOperator: a
// column, the operation, the value and whether the value is set.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

public abstract class BaseOperator implements SQLOperator {
    public final String column;
    public String operation = "";
    public Object value;
    public boolean isValueSet;

    protected BaseOperator(String column) {
        this.column = column;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(QueryBuilder.quoteIfNeeded(column)).append(operation);
        if (isValueSet) {
            sql.append('?');
            args.add(value);
        }
    }
}
