package app.net.host;

import app.analytics.tasks.x0_2;

/**
 * A measurement flags supplier (like wb_2 and v9_2): b.zza() gives the flag set, whose accessors
 * give each flag's value. No flag service is reachable here, so each flag has its default value, off.
 */
public final class oc_2 implements x0_2<oc_2.Flags> {
    public static final oc_2 b = new oc_2();

    private final Flags flags = new Flags();

    @Override
    public Flags zza() {
        return flags;
    }

    /** The flag set; every flag is off unless a flag service says otherwise. */
    public static final class Flags {
        public boolean b() { return false; }
    }
}
