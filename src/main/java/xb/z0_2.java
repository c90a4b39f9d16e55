package xb;

/**
 * The flag registry holder under the package name R8 gave it in the merged classes: its marker is
 * app.analytics.tasks.z0_2's, so reading c loads that registry first.
 */
public final class z0_2 {
    public static final app.analytics.tasks.y0_2 c = app.analytics.tasks.z0_2.c;

    private z0_2() {
    }
}
