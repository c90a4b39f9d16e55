package a0;

import org.greenrobot.eventbus.EventBus;

/**
 * The name under which the family hub posts its refresh announcements ("HOME_BASE_ONLINE" after each home
 * base status check): posts a RefreshEvent of that kind on the given EventBus, as analytics.Analytics does.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void post(String kind, EventBus eventBus) {
        analytics.Analytics.postEvent(kind, eventBus);
    }
}
