package app.net.host;

import app.analytics.tasks.x0_2;

/**
 * The measurement flags supplier the merged flag readers go through: b.zza() gives the flag set,
 * whose accessors give each flag's value. No flag service is reachable here, so each flag has its
 * default value, off (0 for the numeric ones).
 */
public final class v9_2 implements x0_2<v9_2.Flags> {
    public static final v9_2 b = new v9_2();

    private final Flags flags = new Flags();

    @Override
    public Flags zza() {
        return flags;
    }

    /** The flag set; every flag is off unless a flag service says otherwise. */
    public static final class Flags {
        public boolean B() { return false; }
        public boolean E() { return false; }
        public boolean J() { return false; }
        public boolean L() { return false; }
        public long c() { return 0L; }
        public boolean d() { return false; }
        public long j() { return 0L; }
        public boolean k() { return false; }
        public boolean n() { return false; }
        public boolean r() { return false; }
        public long s() { return 0L; }
        public boolean t() { return false; }
        public boolean u() { return false; }
        public boolean v() { return false; }
        public boolean zza() { return false; }
    }
}
