package app.bootstrap;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The app's PIN lock state: the PIN the user set (PREFS_PIN_CODE) and the time the app last went to
 * the background (PREFS_APPLICATION_BACKGROUND_TIME_STAMP), both in the app's preferences.
 */
public final class PinLockStore {

    public final SharedPreferences preferences;

    public PinLockStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A blank PIN counts as none.
     */
    public boolean hasPinCode() {
        String pinCode = preferences.getString("PREFS_PIN_CODE", null);
        return pinCode != null && TextUtils.getTrimmedLength(pinCode) > 0;
    }

    /**
     * Forgets when the app went to the background, so the next start does not ask for the PIN.
     */
    public void resetBackgroundTimestamp() {
        preferences.edit().remove("PREFS_APPLICATION_BACKGROUND_TIME_STAMP").apply();
    }
}
