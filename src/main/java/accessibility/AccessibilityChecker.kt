/*
 * Decides whether one accessibility service is switched on by reading the secure settings, and
 * mirrors the answer into the "accessibility_service_running" preference. It walks the
 * colon-separated list of enabled services and compares each entry's class name, ignoring case,
 * with the name held in a string resource. A match sets the flag and returns true. Every path that
 * reaches the end clears the flag and returns false. When no activity can handle the accessibility
 * settings intent, it returns true at once and touches neither the settings nor the flag.
 */
package accessibility

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import app.device.ActivityIntents
import app.resources4.StringIds
import com.talvario.sdk.PreferenceHelpers
import timber.log.Timber

class AccessibilityChecker(val preferences: SharedPreferences) {

    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val gracefulAccessibilityCheck = ActivityIntents.canResolveActivity(
            context, Intent("android.settings.ACCESSIBILITY_SETTINGS"))
        // With no settings screen to resolve, the service is treated as enabled and the preference
        // is left as it was.
        if (!gracefulAccessibilityCheck) return true

        try {
            val enabled = Settings.Secure.getInt(context.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED)

            if (enabled == 1) {
                Timber.i("accessibilityEnabled")
                val services =
                    Settings.Secure.getString(context.contentResolver,
                        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)

                if (services != null) {
                    val serviceClassName = context.getString(StringIds.AccessibilityService)

                    // Example: "pkg/.A:pkg/.B" splits into two entries, and unflattenFromString
                    // yields the class name of each one to compare.
                    for (entry in services.split(':')) {
                        val componentNameString = ComponentName.unflattenFromString(entry)?.className
                        // An empty entry, such as the one a trailing colon leaves, is skipped. An
                        // unparsable entry gives a null class name, which never equals the
                        // resource name.
                        if (entry.isNotEmpty() && componentNameString.equals(serviceClassName, ignoreCase = true)) {
                            Timber.i("ParentalControlsAccessibilityService enabled")
                            // The flag is written only when it is not already true, so a repeated
                            // match makes no extra edit.
                            if (!preferences.getBoolean("accessibility_service_running", false)) {
                                preferences.edit().putBoolean("accessibility_service_running", true).apply()
                            }
                            return true
                        }
                    }
                }
            }
        } catch (e: Settings.SettingNotFoundException) {
            val message = e.message
            Timber.w("accessibilityDisabled: %s", message)
        } catch (e: RuntimeException) {
            val message = e.message
            Timber.w("accessibilityDisabled: %s", message)
        }

        // This is reached when accessibility is off, the list is null, no entry matches, or a
        // settings lookup threw; the flag is cleared in each case.
        PreferenceHelpers.putBoolean(preferences, "accessibility_service_running", false)

        return false
    }
}
