package app.bootstrap

import android.content.SharedPreferences

/**
 * Keeps whether the developer options are on (SP_DEVELOPER_MODE_KEY), written by UsbStateReceiver
 * and read into the phone's device data.
 */
class SharedPreferencesHolder(val preferences: SharedPreferences)
