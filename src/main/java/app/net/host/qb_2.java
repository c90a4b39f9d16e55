package app.net.host;

import app.analytics.tasks.x0_2;

/**
 * A measurement flags holder: b.a is the supplier of its flag set (an rb_2). No flag service is
 * reachable here, so the flag has its default value, off.
 */
public final class qb_2 {
    public static final qb_2 b = new qb_2();

    private final rb_2 flags = new rb_2();

    public final x0_2<Object> a = new x0_2<Object>() {
        @Override
        public Object zza() {
            return flags;
        }
    };
}
