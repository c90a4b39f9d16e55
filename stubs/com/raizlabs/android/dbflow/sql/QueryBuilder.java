// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): QueryBuilder's
// quoteIfNeeded.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {
    private QueryBuilder() {
    }

    /** The name in backticks, unless it is already quoted (or is null). */
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.startsWith("`") && name.endsWith("`") && name.length() > 1)) {
            return name;
        }
        return "`" + name.replace(".", "`.`") + "`";
    }
}
