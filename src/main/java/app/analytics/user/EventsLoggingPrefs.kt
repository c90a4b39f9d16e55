package app.analytics.user

import android.content.SharedPreferences

class EventsLoggingPrefs(val preferences: SharedPreferences) {
    /**
     * Defaults to false, so event logging stays off until this key is stored.
     */
    fun isEventsLoggingEnabled(): Boolean = preferences.getBoolean("safepath-analytics-events-logging", false)

    /** The same switch, under the name the user-properties refresh reads. */
    fun isLoggingEnabled(): Boolean = isEventsLoggingEnabled()
}
