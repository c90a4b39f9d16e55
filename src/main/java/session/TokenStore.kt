package session

import android.content.SharedPreferences

class TokenStore(@JvmField val preferences: SharedPreferences) {

    /** The same preferences through a getter (the auth interceptor reads them so). */
    fun getPreferences(): SharedPreferences = preferences

    /**
     * Returns null when no token has been saved.
     */
    fun getToken(): String? {
        return preferences.getString("X-phonenear-token", null)
    }

    /**
     * The write is asynchronous, but later reads from this SharedPreferences instance already see
     * the removal.
     */
    fun removePref(key: String) {
        preferences.edit().remove(key).apply()
    }
}
