// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): OperatorGroup,
// conditions joined with AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    /** Adds a condition. */
    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        for (int index = 0; index < conditions.size(); index++) {
            if (index > 0) {
                sql.append(" AND ");
            }
            conditions.get(index).appendTo(sql, args);
        }
    }
}
