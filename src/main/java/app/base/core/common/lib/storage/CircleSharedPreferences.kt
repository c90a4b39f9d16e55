package app.base.core.common.lib.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences the earlier Circle app kept its session in. Its tokens sit in one of two
 * preference sets: the main one when it holds a refresh token, else the other one.
 */
class CircleSharedPreferences(context: Context) {

    val mainPreferences: SharedPreferences =
        context.getSharedPreferences("circle_preferences", Context.MODE_PRIVATE)

    val otherPreferences: SharedPreferences =
        context.getSharedPreferences("circle_other_preferences", Context.MODE_PRIVATE)

    val useMainPreferences: Boolean
        get() = mainPreferences.contains("refreshToken")

    private val preferences: SharedPreferences
        get() = if (useMainPreferences) mainPreferences else otherPreferences

    fun getMainString(key: String): String? = mainPreferences.getString(key, null)

    fun getOtherString(key: String): String? = otherPreferences.getString(key, null)

    /** Writes into the set the tokens are read from. */
    fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /** The stored Circle access token, or null when there is none. */
    fun getToken(): String? = preferences.getString("token", null)
}
