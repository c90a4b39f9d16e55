package pb;

import app.analytics.tasks.x0_2;

/**
 * A measurement flags supplier: b.zza() gives the flag set, whose accessors give each flag's value.
 * No flag service is reachable here, so each flag has its default value, off.
 */
public final class ha_2 implements x0_2<ha_2.Flags> {
    public static final ha_2 b = new ha_2();

    private final Flags flags = new Flags();

    @Override
    public Flags zza() {
        return flags;
    }

    /** The flag set; every flag is off unless a flag service says otherwise. */
    public static final class Flags {
        public boolean a() { return false; }
        public boolean b() { return false; }
    }
}
