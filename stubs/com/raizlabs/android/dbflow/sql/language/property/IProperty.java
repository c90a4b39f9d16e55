// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): IProperty, a
// column or expression a query selects.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The SQL for the property. */
    String sql();
}
