// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.f.e.b_2): BaseOperator: a column, the operation (a_4), the value (b_4) and whether the
// value is set (e).
package b.q.a.a.f.e;

import java.util.List;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

public abstract class b_2 implements SQLOperator {
    public final String column;
    public String a_4 = "";
    public Object b_4;
    public boolean e;

    protected b_2(String column) {
        this.column = column;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(QueryBuilder.quoteIfNeeded(column)).append(a_4);
        if (e) {
            sql.append('?');
            args.add(b_4);
        }
    }
}
