package app.apptentive;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.user.EventsLoggingPrefs;
import com.dallenia.safepath.family.core.data.model.RateAppProvider;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import o5.h_2;
import o5.i_2;

/**
 * Forwards events and custom data through h_2 and echoes each call to the log when events logging
 * is on.
 */
public final class ApptentiveEventLogger {
    public final AppSettings dataService;
    public final EventsLoggingPrefs settings;
    public final SharedPreferences preferences;

    public ApptentiveEventLogger(AppSettings appSettings, EventsLoggingPrefs eventsLoggingPrefs, SharedPreferences sharedPreferences) {
        this.dataService = appSettings;
        this.settings = eventsLoggingPrefs;
        this.preferences = sharedPreferences;
    }

    /**
     * Returns 0 when isEnabled() is false, without calling h_2.d().
     */
    public final int getUnreadCount() {
        if (isEnabled()) {
            return h_2.d();
        }
        return 0;
    }

    public final void logEvent(final String str) {
        // Only sends when enabled and the rate-app provider is Apptentive. Otherwise nothing
        // happens, not even the log line.
        if (isEnabled() && this.dataService.getRateAppProvider() == RateAppProvider.Apptentive) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "eventName");
            // If the executor is missing, throw null raises a NullPointerException that the catch
            // below also absorbs, so the failure is reported instead of propagating.
            try {
                m5.d_2 baseExecutor = h_2.d;
                if (baseExecutor != null) {
                    baseExecutor.b(0.0d, new i_2(str, null, null));
                } else {
                    n0.b_2.B("stateExecutor");
                    throw null;
                }
            } catch (Exception e) {
                w6.e_2 tags = w6.e_2.a;
                w6.b_2.e(w6.e_2.m, "Exception when engage the event " + str, e);
            }
            if (this.settings.isEventsLoggingEnabled()) {
                Object[] objArr = {str};
                timber.log.Timber.d("ApptentiveEvent %s sent", objArr);
            }
        }
    }

    /**
     * Unlike logEvent, there is no isEnabled or provider check, so the data is always handed to
     * the executor.
     */
    public final void addDeviceData(final String str, final String str2) {
        h_2 apptentive = h_2.a;
        try {
            m5.d_2 baseExecutor = h_2.d;
            if (baseExecutor != null) {
                baseExecutor.b(0.0d, new o5.b_2(str, str2));
            } else {
                n0.b_2.B("stateExecutor");
                throw null;
            }
        } catch (Exception e) {
            w6.e_2 tags = w6.e_2.a;
            w6.b_2.e(w6.e_2.f, "Exception when adding String Device data with the key " + str, e);
        }
        if (this.settings.isEventsLoggingEnabled()) {
            Object[] objArr = {str, str2};
            timber.log.Timber.d("ApptentiveCustomDeviceData %s : %s", objArr);
        }
    }

    public final void addPersonData(final String str, final String str2) {
        h_2 apptentive = h_2.a;
        try {
            m5.d_2 baseExecutor = h_2.d;
            if (baseExecutor != null) {
                baseExecutor.b(0.0d, new o5.d_2(str, str2));
            } else {
                n0.b_2.B("stateExecutor");
                throw null;
            }
        } catch (Exception e) {
            w6.e_2 tags = w6.e_2.a;
            w6.b_2.e(w6.e_2.g, "Exception while adding a String custom person data with a key " + str, e);
        }
        if (this.settings.isEventsLoggingEnabled()) {
            Object[] objArr = {str, str2};
            timber.log.Timber.d("ApptentiveCustomPersonData %s : %s", objArr);
        }
    }

    public final void addBooleanPersonData(final String str, final boolean z) {
        final Boolean valueOf = Boolean.valueOf(z);
        h_2 apptentive = h_2.a;
        try {
            m5.d_2 baseExecutor = h_2.d;
            if (baseExecutor != null) {
                baseExecutor.b(0.0d, new o5.e_2(str, valueOf));
            } else {
                n0.b_2.B("stateExecutor");
                throw null;
            }
        } catch (Exception e) {
            w6.e_2 tags = w6.e_2.a;
            w6.b_2.e(w6.e_2.g, "Exception while adding Boolean custom person data with the key " + str, e);
        }
        if (this.settings.isEventsLoggingEnabled()) {
            Object[] objArr = {str, Boolean.valueOf(z)};
            timber.log.Timber.d("ApptentiveCustomPersonData %s : %s", objArr);
        }
    }

    public final void registerPushToken(Context context, String str) {
        if (isEnabled()) {
            // A missing stored token reads as "", so the first non-empty token always counts as
            // new.
            String string = this.preferences.getString("PREFS_APPTENTIVE_TOKEN", "");
            if (this.dataService.getRateAppProvider() == RateAppProvider.Apptentive) {
                // Registers only when the token differs from the stored one. It is stored after
                // registering, so the same token is not registered twice.
                if (!string.equals(str)) {
                    // The token itself is not written to the log.
                    timber.log.Timber.d("Apptentive registering new push token", new Object[0]);
                    h_2.a.h(context, str);
                    this.preferences.edit().putString("PREFS_APPTENTIVE_TOKEN", str).apply();
                }
            } else if (!string.isEmpty()) {
                Object[] objArr2 = {""};
                timber.log.Timber.d("Apptentive registering new push token: %s", objArr2);
                h_2.a.h(context, "");
                this.preferences.edit().putString("PREFS_APPTENTIVE_TOKEN", "").apply();
            }
        }
    }

    public final boolean isEnabled() {
        return h_2.a.c();
    }
}
