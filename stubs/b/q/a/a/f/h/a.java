// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.f.h.a): AutoIncrementModelSaver, the saver of tables whose key the database assigns.
package b.q.a.a.f.h;

import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;

public class a<T> extends ModelSaver<T> {
}
