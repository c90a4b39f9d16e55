package app.bootstrap

import android.content.Context
import android.content.SharedPreferences
import com.dallenia.safepath.family.core.util.ring.Crypt

/**
 * The token store the earlier Ring app left on the device: its refresh token, kept under the
 * encrypted form of the key name "refresh_token", with the password for that key in the realm key
 * store. A stored token means the account still has to be moved over to SafePath.
 */
class RingTokenStore(context: Context) {

    init {
        preferences = context.getSharedPreferences("ring_token_store", Context.MODE_PRIVATE)
        cacheTokenStoreWrite = preferences
        cacheRealmKeyStoreWrite = context.getSharedPreferences("ring_realm_key_store", Context.MODE_PRIVATE)
    }

    /** The password the key names are encrypted with; null when the Ring app left none. */
    val cryptPassword: String?
        get() = cacheRealmKeyStoreWrite?.getString("realm_key", null)

    /**
     * Ring's refresh token, or null when none is stored. The key name is encrypted as the sync
     * service writes it; without a password, or when encrypting fails, the plain key name is read.
     */
    val ringToken: String?
        get() {
            val store = preferences ?: return null
            var preferenceKey = "refresh_token"
            val password = cryptPassword
            if (password != null) {
                val crypt = Crypt(password)
                try {
                    val key = crypt.deriveKey(password.toByteArray(Charsets.UTF_8))
                    preferenceKey = crypt.bytesToHex(crypt.encryptAes(key, "refresh_token".toByteArray(Charsets.UTF_8)))
                } catch (e: Exception) {
                    // The plain key name stays, as when the sync service fails to encrypt it.
                }
            }
            return store.getString(preferenceKey, null)
        }

    companion object {
        /** Ring's token store; set by the first RingTokenStore built. */
        @JvmField
        var preferences: SharedPreferences? = null

        @JvmField
        var cacheTokenStoreWrite: SharedPreferences? = null

        @JvmField
        var cacheRealmKeyStoreWrite: SharedPreferences? = null
    }
}
