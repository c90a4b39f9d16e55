package app.net.host;

import app.analytics.tasks.x0_2;

/**
 * Another measurement flags supplier the merged flag readers go through (like v9_2): b.zza() gives
 * the flag set. No flag service is reachable here, so each flag has its default value, off.
 */
public final class mb_2 implements x0_2<mb_2.Flags> {
    public static final mb_2 b = new mb_2();

    private final Flags flags = new Flags();

    @Override
    public Flags zza() {
        return flags;
    }

    /** The flag set; every flag is off unless a flag service says otherwise. */
    public static final class Flags {
        public boolean d() { return false; }
    }
}
