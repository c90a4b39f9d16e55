// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.f.e.l): SQLOperator, a condition that writes itself into a query.
package b.q.a.a.f.e;

import java.util.List;

public interface l {
    /** Appends the condition's SQL, with ? for its value, and adds the value to args. */
    void appendTo(StringBuilder sql, List<Object> args);
}
