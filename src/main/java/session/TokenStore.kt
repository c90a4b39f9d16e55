package session

import android.content.SharedPreferences

class TokenStore(val preferences: SharedPreferences) {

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
