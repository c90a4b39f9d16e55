/*
 * Implements KeyValueStore over Android SharedPreferences opened in MODE_PRIVATE. Strings go into
 * whichever file the caller names, while the encryption flag always sits under one fixed key in
 * one fixed file. Writes use apply(), which updates memory at once and writes to disk in the
 * background.
 */
package app.storage

import android.content.Context

class SharedPreferencesStore(private val context: Context) : KeyValueStore {
    override fun putString2(file: String, key: String, value: String) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    override fun setEncryptionFlag(encrypt: Boolean) {
        context.getSharedPreferences("com.apptentive.sdk.coreinfo", Context.MODE_PRIVATE).edit()
                .putBoolean("should_encrypt", encrypt)
                .apply()
    }

    override fun containsEncryptionFlag(): Boolean {
        return context.getSharedPreferences("com.apptentive.sdk.coreinfo", Context.MODE_PRIVATE).contains("should_encrypt")
    }

    override fun getString2(file: String, key: String, defaultValue: String): String {
        // A missing key already returns defaultValue, so the elvis only turns the platform's
        // nullable result into a non-null String.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue) ?: ""
    }

    override fun getEncryptionFlag(defaultValue: Boolean): Boolean {
        return context.getSharedPreferences("com.apptentive.sdk.coreinfo", Context.MODE_PRIVATE).getBoolean("should_encrypt", defaultValue)
    }
}
