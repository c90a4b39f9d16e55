/*
 * Sends engagement events, custom device data, custom person data and push tokens to the
 * Apptentive SDK. Every SDK call is queued on the SDK's static stateExecutor, and any exception,
 * including a missing executor, is caught and logged under a log tag for that kind of call. Only
 * logEvent and registerPushToken check isEnabled, which asks whether the SDK is registered. Those
 * two also check the rate-app provider from AppSettings. registerPushToken keeps the last
 * registered token in SharedPreferences, so the SDK is told only when the token changes.
 */
package app.apptentive;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.user.EventsLoggingPrefs;
import com.dallenia.safepath.family.core.data.model.RateAppProvider;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import feedback.ApptentiveSdk;
import logs.LogTags;
import logs.SdkLog;

/**
 * Forwards events and custom data to the Apptentive SDK and echoes each call to the log when events logging
 * is on.
 */
public final class ApptentiveEventLogger {
    /**
     * getRateAppProvider() on this decides whether events and push tokens go to Apptentive.
     */
    public final AppSettings dataService;
    /**
     * Read after each forward. When its events-logging flag is on, the call is also written to
     * Timber.
     */
    public final EventsLoggingPrefs settings;
    /**
     * Holds the last token given to the SDK under PREFS_APPTENTIVE_TOKEN. Only registerPushToken
     * reads or writes it.
     */
    public final SharedPreferences preferences;

    public ApptentiveEventLogger(AppSettings appSettings, EventsLoggingPrefs eventsLoggingPrefs, SharedPreferences sharedPreferences) {
        this.dataService = appSettings;
        this.settings = eventsLoggingPrefs;
        this.preferences = sharedPreferences;
    }

    /**
     * Returns 0 when isEnabled() is false, without asking the SDK for its unread count.
     */
    public final int getUnreadCount() {
        if (isEnabled()) {
            return ApptentiveSdk.getUnreadMessageCount();
        }
        return 0;
    }

    /**
     * Does nothing unless the SDK is registered and Apptentive is the rate-app provider. In that
     * case not even the Timber line is written.
     */
    public final void logEvent(final String str) {
        if (isEnabled() && this.dataService.getRateAppProvider() == RateAppProvider.Apptentive) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "eventName");
            try {
                // A null executor reaches throwUninitializedPropertyAccessException, which throws
                // a RuntimeException. The catch below logs it under ENGAGEMENT instead of letting
                // it reach the caller.
                ApptentiveSdk.StateExecutor baseExecutor = ApptentiveSdk.stateExecutor;
                if (baseExecutor != null) {
                    baseExecutor.execute(0.0d, new ApptentiveSdk.EngageTask(str));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stateExecutor");
                    throw null;
                }
            } catch (Exception e) {
                                SdkLog.e(LogTags.ENGAGEMENT, "Exception when engage the event " + str, e);
            }
            // The catch block does not return, so the "sent" line is logged even when the engage
            // failed.
            if (this.settings.isEventsLoggingEnabled()) {
                Object[] objArr = {str};
                timber.log.Timber.d("ApptentiveEvent %s sent", objArr);
            }
        }
    }

    /**
     * Unlike logEvent, this neither checks isEnabled nor the provider. The data is queued whenever
     * the executor exists.
     */
    public final void addDeviceData(final String str, final String str2) {
        ApptentiveSdk apptentive = ApptentiveSdk.INSTANCE;
        try {
            ApptentiveSdk.StateExecutor baseExecutor = ApptentiveSdk.stateExecutor;
            if (baseExecutor != null) {
                baseExecutor.execute(0.0d, new ApptentiveSdk.DeviceDataTask(str, str2));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stateExecutor");
                throw null;
            }
        } catch (Exception e) {
                        SdkLog.e(LogTags.DEVICE, "Exception when adding String Device data with the key " + str, e);
        }
        if (this.settings.isEventsLoggingEnabled()) {
            Object[] objArr = {str, str2};
            timber.log.Timber.d("ApptentiveCustomDeviceData %s : %s", objArr);
        }
    }

    public final void addPersonData(final String str, final String str2) {
        ApptentiveSdk apptentive = ApptentiveSdk.INSTANCE;
        try {
            ApptentiveSdk.StateExecutor baseExecutor = ApptentiveSdk.stateExecutor;
            if (baseExecutor != null) {
                baseExecutor.execute(0.0d, new ApptentiveSdk.PersonDataTask(str, str2));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stateExecutor");
                throw null;
            }
        } catch (Exception e) {
                        SdkLog.e(LogTags.PERSON, "Exception while adding a String custom person data with a key " + str, e);
        }
        if (this.settings.isEventsLoggingEnabled()) {
            Object[] objArr = {str, str2};
            timber.log.Timber.d("ApptentiveCustomPersonData %s : %s", objArr);
        }
    }

    /**
     * The flag is boxed so it goes through the same PersonDataTask as the string values of
     * addPersonData.
     */
    public final void addBooleanPersonData(final String str, final boolean z) {
        final Boolean valueOf = Boolean.valueOf(z);
        ApptentiveSdk apptentive = ApptentiveSdk.INSTANCE;
        try {
            ApptentiveSdk.StateExecutor baseExecutor = ApptentiveSdk.stateExecutor;
            if (baseExecutor != null) {
                baseExecutor.execute(0.0d, new ApptentiveSdk.PersonDataTask(str, valueOf));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stateExecutor");
                throw null;
            }
        } catch (Exception e) {
                        SdkLog.e(LogTags.PERSON, "Exception while adding Boolean custom person data with the key " + str, e);
        }
        if (this.settings.isEventsLoggingEnabled()) {
            Object[] objArr = {str, Boolean.valueOf(z)};
            timber.log.Timber.d("ApptentiveCustomPersonData %s : %s", objArr);
        }
    }

    /**
     * Example: stored "" and provider Apptentive with token "abc" means they differ, so "abc" is
     * registered and stored. A later call with "abc" does nothing. If the provider then changes,
     * the stored "abc" is not empty, so "" is registered and stored, and further calls do nothing.
     */
    public final void registerPushToken(Context context, String str) {
        if (isEnabled()) {
            // The default "" makes a token that was never stored look the same as one that was
            // cleared.
            String string = this.preferences.getString("PREFS_APPTENTIVE_TOKEN", "");
            if (this.dataService.getRateAppProvider() == RateAppProvider.Apptentive) {
                if (!string.equals(str)) {
                    // The token itself is not written to the log.
                    timber.log.Timber.d("Apptentive registering new push token", new Object[0]);
                    ApptentiveSdk.setPushNotificationIntegration(context, str);
                    // The token is saved only after the SDK call returns, so an exception from
                    // that call leaves the old value in place for the next try.
                    this.preferences.edit().putString("PREFS_APPTENTIVE_TOKEN", str).apply();
                }
            } else if (!string.isEmpty()) {
                Object[] objArr2 = {""};
                timber.log.Timber.d("Apptentive registering new push token: %s", objArr2);
                ApptentiveSdk.setPushNotificationIntegration(context, "");
                this.preferences.edit().putString("PREFS_APPTENTIVE_TOKEN", "").apply();
            }
        }
    }

    public final boolean isEnabled() {
        return ApptentiveSdk.isRegistered();
    }
}
