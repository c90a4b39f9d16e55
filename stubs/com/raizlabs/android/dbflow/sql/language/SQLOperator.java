// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): SQLOperator, a
// condition that writes itself into a query.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    /** Appends the condition's SQL, with ? for its value, and adds the value to args. */
    void appendTo(StringBuilder sql, List<Object> args);
}
