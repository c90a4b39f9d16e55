// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves), under the name R8 gave it
// (b.q.a.a.g.b_2): BaseModel, the base of the app's DBFlow table models.
package b.q.a.a.g;

public abstract class b_2 {
}
