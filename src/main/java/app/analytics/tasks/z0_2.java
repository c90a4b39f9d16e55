package app.analytics.tasks;

/** Holds the flag registry marker that the suppliers read first. */
public final class z0_2 {
    public static final y0_2 c = new y0_2();

    private z0_2() {
    }
}
