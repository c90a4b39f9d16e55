/*
 * Fans each analytics call out to every tracker in a shared list, which starts with the two
 * trackers given to the constructor. Most public methods are aliases that all end in one of three
 * dispatchers: loadProperty with no event, loadProperty with an AnalyticsEvent2, and setProperty
 * with a string value. Each dispatcher drops a call whose name is null, so no tracker ever
 * receives a null name. mediaTypeName does not touch the trackers.
 */
package app.analytics.user;

import app.analytics.AdjustAnalytics;
import app.analytics2.FirebaseAnalyticsTracker;

import analytics.AnalyticsEvent2;

import java.util.ArrayList;
import java.util.Iterator;

public final class UploadListenerHub {

    public FirebaseAnalyticsTracker firstListener;
    public AdjustAnalytics secondListener;
    /**
     * Calls reach trackers in list order. The list is public and mutable, so a tracker added to it
     * later also receives every call.
     */
    public ArrayList<AnalyticsTracker> listeners;

    public UploadListenerHub(FirebaseAnalyticsTracker param0, AdjustAnalytics param1) {
        listeners = new ArrayList<>();
        firstListener = param0;
        secondListener = param1;

        // This order makes firstListener handle each call before secondListener.
        listeners.add(firstListener);
        listeners.add(secondListener);
    }

    /**
     * Passes a null event to every tracker, so this is the same as the two-argument form with no
     * parameters.
     */
    public final void loadProperty(String arg) {
        if (arg != null) {
            Iterator iterate = listeners.iterator();
            while (iterate.hasNext()) {
                AnalyticsTracker listener = (AnalyticsTracker) iterate.next();
                listener.loadProperty(arg, null);
            }
        }
    }

    /**
     * Only the name is checked. A null arg1 is forwarded unchanged to each tracker.
     */
    public final void loadProperty(String arg0, AnalyticsEvent2 arg1) {
        if (arg0 != null) {
            Iterator iterate = listeners.iterator();
            while (iterate.hasNext()) {
                AnalyticsTracker listener = (AnalyticsTracker) iterate.next();
                listener.loadProperty(arg0, arg1);
            }
        }
    }

    /**
     * A null arg1 is allowed and forwarded; resetProperty and notifyEvent both rely on that.
     */
    public final void setProperty(String arg0, String arg1) {
        if (arg0 != null) {
            Iterator iterate = listeners.iterator();
            while (iterate.hasNext()) {
                AnalyticsTracker listener = (AnalyticsTracker) iterate.next();
                listener.setProperty(arg0, arg1);
            }
        }
    }

    /**
     * Two dispatches in order: first the name with a null value, then the name as a parameterless
     * event. Both are skipped when arg is null.
     */
    public final void resetProperty(String arg) {
        setProperty(arg, null);
        loadProperty(arg);
    }

    /**
     * Screens report a page view with their class tag (or null); an AnalyticsEvent2 instead sends
     * the name as an event with its parameters.
     */
    public final void notifyEvent(String name, Object data) {
        // Any data that is not an AnalyticsEvent2 is cast to String. Null data becomes
        // setProperty(name, null), and data of another type, such as an Integer, throws
        // ClassCastException.
        if (data instanceof AnalyticsEvent2) loadProperty(name, (AnalyticsEvent2) data);
        else setProperty(name, (String) data);
    }

    public final void logEvent(String name, Object data) {
        notifyEvent(name, data);
    }

    /** An event without parameters. */
    public final void logEvent(String name) {
        loadProperty(name);
    }

    public final void track(String name) {
        loadProperty(name);
    }

    public final void track(String name, AnalyticsEvent2 event) {
        loadProperty(name, event);
    }

    /** A one-word event without parameters (removals and similar). */
    public final void notifyEvent(String name) {
        loadProperty(name);
    }

    /** A screen's page view, reported with the screen's tag (or null). */
    public final void trackScreen(String name, String tag) {
        setProperty(name, tag);
    }

    public final void trackPageView(String name, String tag) {
        setProperty(name, tag);
    }

    public final void trackEvent(String name) {
        loadProperty(name);
    }

    public final void trackEvent(String name, AnalyticsEvent2 event) {
        loadProperty(name, event);
    }

    public final void trackClick(String name) {
        loadProperty(name);
    }

    /** A finished action, sent with its parameters. */
    public final void notifySuccess(String name, AnalyticsEvent2 event) {
        loadProperty(name, event);
    }

    /** A failed or cancelled action, sent without parameters. */
    public final void notifyFailure(String name) {
        loadProperty(name);
    }

    public final void notifyComplete(String name) {
        loadProperty(name);
    }

    public final String mediaTypeName(String arg, boolean toggle) {
        // arg is only tested for null. For example, ("x", true) gives "Avatar", ("x", false) gives
        // "UploadPhoto", and (null, either) gives "Default".
        if (arg != null) return toggle ? "Avatar" : "UploadPhoto";
        else return "Default";
    }
}
