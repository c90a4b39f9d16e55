package p1;

/**
 * The companion object of app.dashboard2.ChildDashboardFragment (name given by the minifier). It
 * holds no state; callers only read the instance.
 */
public final class ChildDashboardCompanion {
    public ChildDashboardCompanion() {
    }
}
