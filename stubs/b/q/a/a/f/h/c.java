// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.f.h.c): ModelSaver, which saves a table's models through its adapter.
package b.q.a.a.f.h;

public class c<T> {
}
