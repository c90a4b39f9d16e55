package settings;

import com.dallenia.safepath.family.core.data.service.SettingsStoreImpl;

import analytics.Analytics;

/**
 * Stores the settings (user info) JSON ({@code kind} 2) in the store's preferences and tells the
 * screens the settings were refreshed.
 */
public final class SaveSettings implements Runnable {
    public static final String KEY = "PREFS_USER_INFO_JSON";

    public final SettingsStoreImpl store;
    public final String json;
    public final int kind;

    public SaveSettings(SettingsStoreImpl store, String json, int kind) {
        this.store = store;
        this.json = json;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.preferences.edit().putString(KEY, json).apply();
        Analytics.trackEvent("SETTINGS_REFRESHED", store.eventBus);
    }
}
