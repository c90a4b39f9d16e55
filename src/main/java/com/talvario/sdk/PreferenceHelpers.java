package com.talvario.sdk;

import android.content.SharedPreferences;

/**
 * Shared preferences helper of the in-tree Talvario SDK (minified name kept by its callers).
 */
public final class PreferenceHelpers {

    private PreferenceHelpers() {
    }

    /** Stores the flag under key; the write is applied asynchronously. */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
