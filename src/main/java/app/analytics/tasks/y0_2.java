package app.analytics.tasks;

/**
 * Marks that the flag suppliers' registry is initialised; a supplier reads z0_2.c before it
 * reads a flag so that the registry class is loaded first.
 */
public final class y0_2 {
    y0_2() {
    }
}
