// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.f.c): QueryBuilder's quoteIfNeeded, as f(name).
package b.q.a.a.f;

public final class c {
    private c() {
    }

    /** The name in backticks, unless it is already quoted (or is null). */
    public static String f(String name) {
        if (name == null || (name.startsWith("`") && name.endsWith("`") && name.length() > 1)) {
            return name;
        }
        return "`" + name.replace(".", "`.`") + "`";
    }
}
