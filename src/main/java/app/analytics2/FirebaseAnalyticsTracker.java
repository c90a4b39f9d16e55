/*
 * Sends screen views and events to Firebase Analytics and sets or clears its user id, keeping the
 * FirebaseAnalytics instance in step with the current AppSettings flags. The constructor and every
 * public method first call updateAnalyticsInstance, so each call sees the flags as they are now.
 * That method creates the instance while offline mode, sync or admin is on; otherwise it turns
 * collection off and drops the instance. Screen views are sent only while sync is on, and events
 * only while offline mode is on. When the matching flag is off, the call does nothing, not even
 * logging.
 */
package app.analytics2;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import analytics.AnalyticsEvent2;
import app.analytics.user.AnalyticsTracker;
import app.analytics.user.EventsLoggingPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import timber.log.Timber;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {

    public final AppSettings userService;
    public final Context context;
    public FirebaseAnalytics analytics;
    public final EventsLoggingPrefs logger;

    public FirebaseAnalyticsTracker(Context context, AppSettings userService, EventsLoggingPrefs logger) {
        this.userService = userService;
        this.context = context;
        this.logger = logger;
        updateAnalyticsInstance();
    }

    @Override
    public void removeProperty(String key) {
        updateAnalyticsInstance();
        if (analytics != null) {
            // Passes the argument straight to setUserId; nothing is set when the instance was
            // dropped.
            analytics.setUserId(key);
        }
    }

    @Override
    public void flush() {
        updateAnalyticsInstance();
        if (analytics != null) {
            // A null user id clears the one set earlier through removeProperty.
            analytics.setUserId(null);
        }
    }

    @Override
    public void setProperty(String path, String title) {
        if (userService.isSyncEnabled()) {
            updateAnalyticsInstance();
            if (analytics != null) {
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", path);
                bundle.putString("screen_class", title);
                analytics.logEvent("screen_view", bundle);
            }
            // The debug log has its own switch and is written even when analytics is null, so it
            // can report a view that was not sent.
            if (logger.isEventsLoggingEnabled()) {
                Timber.d("FirebaseAnalyticsScreenView %s sent", path);
            }
        }
    }

    @Override
    public void loadProperty(String name, AnalyticsEvent2 event) {
        if (userService.isOfflineMode()) {
            updateAnalyticsInstance();
            if (analytics != null) {
                // A null event sends the name with no parameters; params is cast to Bundle, so it
                // must hold one.
                analytics.logEvent(name, event != null ? (Bundle) event.params : null);
            }
            if (logger.isEventsLoggingEnabled()) {
                Timber.d("FirebaseAnalyticsEvent %s sent", name);
                if (event != null) {
                    BaseBundle params = (Bundle) event.params;
                    for (String key : params.keySet()) {
                        Timber.d("FirebaseAnalyticsEvent %s Parameter[%s: %s]", name, key, params.get(key));
                    }
                }
            }
        }
    }

    public void updateAnalyticsInstance() {
        if (userService.isOfflineMode() || userService.isSyncEnabled() || userService.isAdmin()) {
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
                // enables analytics collection
                analytics.setAnalyticsCollectionEnabled(true);
            }
        } else {
            if (analytics != null) {
                analytics.setAnalyticsCollectionEnabled(false);
            }
            analytics = null;
        }
    }
}
