package app.bootstrap

import android.content.SharedPreferences

/**
 * Keeps whether this Android user is in the foreground (SP_USER_IN_FOREGROUND_KEY), written by
 * UserSwitchReceiver and read into the phone's device data.
 */
class PreferencesHolder(val preferences: SharedPreferences)
