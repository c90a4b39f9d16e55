package app.net.host;

import app.analytics.tasks.x0_2;

/**
 * A measurement flags supplier (like wb_2): b.zza() gives the flag set, whose b() is its flag. No
 * flag service is reachable here, so the flag has its default value, off.
 */
public final class cc_2 implements x0_2<cc_2.Flags> {
    public static final cc_2 b = new cc_2();

    private final Flags flags = new Flags();

    @Override
    public Flags zza() {
        return flags;
    }

    /** The flag set; the flag is off unless a flag service says otherwise. */
    public static final class Flags {
        public boolean b() { return false; }
    }
}
