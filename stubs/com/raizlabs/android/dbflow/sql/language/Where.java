// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): Where, a query's
// conditions; count(database) runs it and returns the first column of the first row as a number.
package com.raizlabs.android.dbflow.sql.language;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    public final From<T> from;
    public final SQLOperator[] conditions;

    public Where(From<T> from, SQLOperator[] conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    public long count(DatabaseWrapper database) {
        StringBuilder sql = new StringBuilder(from.sql());
        List<Object> args = new ArrayList<>();
        if (conditions.length > 0) {
            sql.append(" WHERE ");
            for (int index = 0; index < conditions.length; index++) {
                if (index > 0) {
                    sql.append(" AND ");
                }
                conditions[index].appendTo(sql, args);
            }
        }
        String[] selectionArgs = new String[args.size()];
        for (int index = 0; index < args.size(); index++) {
            selectionArgs[index] = args.get(index) == null ? null : String.valueOf(args.get(index));
        }
        return DatabaseUtils.longForQuery(database.a, sql.toString(), selectionArgs);
    }
}
