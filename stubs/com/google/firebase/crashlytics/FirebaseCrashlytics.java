// Stand-in for Firebase Crashlytics, which no registry serves in a version that fits this build:
// there is no crash upload here, only the collection switch the app sets at start.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** Null means "not overridden": the default (enabled) applies. */
    private Boolean enabledOverride;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCrashlyticsCollectionEnabled(Boolean enabled) {
        enabledOverride = enabled;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        enabledOverride = enabled;
    }

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return enabledOverride == null || enabledOverride;
    }
}
