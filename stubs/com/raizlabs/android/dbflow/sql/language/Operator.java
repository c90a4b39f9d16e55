// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): Operator, a
// condition on one column.
package com.raizlabs.android.dbflow.sql.language;

public class Operator<T> extends BaseOperator {
    public Operator(String column) {
        super(column);
    }
}
