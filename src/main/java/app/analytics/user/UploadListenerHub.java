package app.analytics.user;

import app.analytics.AdjustAnalytics;
import app.analytics2.FirebaseAnalyticsTracker;

import analytics.AnalyticsEvent2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The list always holds the Firebase tracker first and the Adjust tracker second, so every call
 * reaches them in that order.
 */
public final class UploadListenerHub {

    public FirebaseAnalyticsTracker firstListener;
    public AdjustAnalytics secondListener;
    public ArrayList listeners;

    public UploadListenerHub(FirebaseAnalyticsTracker param0, AdjustAnalytics param1) {
        listeners = new ArrayList();
        firstListener = param0;
        secondListener = param1;

        listeners.add(firstListener);
        listeners.add(secondListener);
    }

    /**
     * A null key is ignored without error. Each element is cast to AnalyticsTracker, so anything
     * added to the list must implement it.
     */
    public final void loadProperty(String arg) {
        if (arg != null) {
            Iterator iterate = listeners.iterator();
            while (iterate.hasNext()) {
                AnalyticsTracker listener = (AnalyticsTracker) iterate.next();
                listener.loadProperty$app_oem47Release(arg, null);
            }
        }
    }

    public final void loadProperty(String arg0, AnalyticsEvent2 arg1) {
        if (arg0 != null) {
            Iterator iterate = listeners.iterator();
            while (iterate.hasNext()) {
                AnalyticsTracker listener = (AnalyticsTracker) iterate.next();
                listener.loadProperty$app_oem47Release(arg0, arg1);
            }
        }
    }

    /**
     * Only the key is null-checked, and a null value is passed through to both trackers.
     */
    public final void setProperty(String arg0, String arg1) {
        if (arg0 != null) {
            Iterator iterate = listeners.iterator();
            while (iterate.hasNext()) {
                AnalyticsTracker listener = (AnalyticsTracker) iterate.next();
                listener.setProperty$app_oem47Release(arg0, arg1);
            }
        }
    }

    /**
     * The null value is set first and then loaded without an event. Swapping the two steps would
     * load the old value.
     */
    public final void resetProperty(String arg) {
        setProperty(arg, null);
        loadProperty(arg);
    }

    /**
     * A null arg returns "Default" whatever toggle is.
     */
    public final String mediaTypeName(String arg, boolean toggle) {
        if (arg != null) return toggle ? "Avatar" : "UploadPhoto";
        else return "Default";
    }
}
