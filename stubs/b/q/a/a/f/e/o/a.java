// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.f.e.o.a): IProperty, a column or expression a query selects.
package b.q.a.a.f.e.o;

public interface a {
    /** The SQL for the property. */
    String sql();
}
