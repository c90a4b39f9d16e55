package pb;

/**
 * The measurement flags supplier under the package name R8 gave it in the merged classes; it is
 * app.net.host.v9_2's one instance.
 */
public final class v9_2 {
    public static final app.net.host.v9_2 b = app.net.host.v9_2.b;

    private v9_2() {
    }
}
