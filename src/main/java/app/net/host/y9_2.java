package app.net.host;

import app.analytics.tasks.x0_2;

/**
 * A measurement flags holder (like qb_2): b.a is the supplier of its flag set (a z9_2). No flag
 * service is reachable here, so the flag keeps its default value.
 */
public final class y9_2 {
    public static final y9_2 b = new y9_2();

    private final z9_2 flags = new z9_2();

    public final x0_2<Object> a = new x0_2<Object>() {
        @Override
        public Object zza() {
            return flags;
        }
    };
}
