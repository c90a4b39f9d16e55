// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.g.j.g): DatabaseStatement, a compiled statement values are bound to.
package b.q.a.a.g.j;

public interface g {
}
