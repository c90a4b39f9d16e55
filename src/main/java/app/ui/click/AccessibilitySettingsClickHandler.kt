/*
 * Allow-button handler of the admin permissions dialog. It always logs an analytics event, then
 * opens the system accessibility settings only when the helper reports that the service is not yet
 * enabled.
 */
package app.ui.click

import android.content.Intent
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.permission.AccessibilitySetupActivity

class AccessibilitySettingsClickHandler(
    private val activity: AccessibilitySetupActivity
) : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        activity.analytics.trackEvent("DeviceAccessibilityBtn")
        // When the service is already enabled, the click does nothing beyond the event.
        if (!activity.accessibilityHelper
                .isAccessibilityServiceEnabled(activity)
        ) {
            activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }
    }
}
