// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.f.e.k): OperatorGroup, conditions joined with AND.
package b.q.a.a.f.e;

import java.util.ArrayList;
import java.util.List;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

public class k implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    /** Adds a condition (DBFlow's and()). */
    public k o(SQLOperator condition) {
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
