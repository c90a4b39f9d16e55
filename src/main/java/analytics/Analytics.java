package analytics;

import org.greenrobot.eventbus.EventBus;

import app.refresh.RefreshEvent;

/**
 * Announces that a kind of data was refreshed: posts a RefreshEvent of that kind on the given
 * EventBus (or the default one), for the screens that show the data to reload it.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void trackEvent(String kind, EventBus eventBus) {
        eventBus.post(new RefreshEvent(kind));
    }

    public static void postEvent(String kind, EventBus eventBus) {
        trackEvent(kind, eventBus);
    }

    public static void logEvent(String kind, EventBus eventBus) {
        trackEvent(kind, eventBus);
    }

    /** Posts on the default EventBus, naming the item concerned. */
    public static void track(String kind, Object id) {
        EventBus.getDefault().post(new RefreshEvent(kind, id != null ? String.valueOf(id) : null));
    }
}
