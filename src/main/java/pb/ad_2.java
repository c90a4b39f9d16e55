package pb;

import app.analytics.tasks.x0_2;

/**
 * A measurement flags supplier: b.a is the supplier of its one flag set (bd_2), and b.zza() gives
 * that same set.
 */
public final class ad_2 implements x0_2<bd_2> {
    public static final ad_2 b = new ad_2();

    private final bd_2 flags = new bd_2();

    public final x0_2<bd_2> a = () -> flags;

    @Override
    public bd_2 zza() {
        return a.zza();
    }
}
