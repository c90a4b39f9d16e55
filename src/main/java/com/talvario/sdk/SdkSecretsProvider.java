/*
 * Reads the session id and the user secret from shared preferences, preferring encrypted copies
 * decrypted with the keystore cipher over the plain ones. It also exposes the numeric user id,
 * both as a stored value and as an observable stream.
 */
package com.talvario.sdk;

import android.content.SharedPreferences;

import com.talvario.sdk.security.KeystoreCipher;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.util.ConcurrentUtils;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.core.Observer;

class SdkSecretsProvider implements SecretsProvider {

    private static final String TAG = "SdkSecretsProvider";

    private final SharedPreferences prefs;

    private final KeystoreCipher keyStoreCipher;

    private final BehaviorSubject<Long> userIdObservable;

    public SdkSecretsProvider(SharedPreferences prefs,
                              KeystoreCipher keyStoreCipher,
                              BehaviorSubject<Long> userIdObservable) {
        this.prefs = prefs;
        this.keyStoreCipher = keyStoreCipher;
        this.userIdObservable = userIdObservable;
    }

    @Override
    public String getSessionId() {
        String sessionId = prefs.getString("session_id", null);
        String encryptedSessionId = prefs.getString("encrypted_session_id", null);
        if (encryptedSessionId != null) {
            try {
                // If decryption fails, the error is logged and the plain session_id value is
                // returned instead; that value may be null.
                sessionId = keyStoreCipher.decrypt(encryptedSessionId);
            } catch (Exception e) {
                CLog.e(TAG, "Failed to decrypt session id in the secrets provider", e);
            }
        }
        long userId = getUserID();
        if (userId != 0 && sessionId == null) {
            CLog.e(TAG, "getSessionId: cannot access sessionId when shortUserId=" + userId);
        }
        return sessionId;
    }

    @Override
    public String getUserSecret() {
        String userId = prefs.getString("user_id", null);
        String encryptedUserId = prefs.getString("encrypted_user_id", null);
        if (keyStoreCipher != null && encryptedUserId != null) {
            try {
                // The same fallback applies here: a failed decrypt leaves the plain user_id value
                // as the result.
                userId = keyStoreCipher.decrypt(encryptedUserId);
            } catch (Exception e) {
                CLog.e(TAG, "getUserSecret: failed", e);
            }
        } else {
            // Without a cipher, an encrypted-only secret cannot be read, so null is returned and
            // the case is logged.
            if (userId == null && encryptedUserId != null) {
                CLog.e(TAG, "getUserSecret: keystore not enabled, but only possible user_id is encrypted");
            }
        }
        CLog.d(TAG, "getUserSecret: " + (userId != null ? "present" : "null"));
        return userId;
    }

    public long getUserID() {
        // A value of 0 means no user id is stored. getSessionId uses a nonzero value to log the
        // case of a user existing without a session id.
        return prefs.getLong("short_user_id", 0);
    }

    @Override
    public void subscribe(Observer<Long> observer) {
        // As a BehaviorSubject, it replays its latest user id to each new observer, and delivery
        // happens on the ConcurrentUtils scheduler.
        userIdObservable.observeOn(ConcurrentUtils.getScheduler())
                .subscribe(observer);
    }
}
