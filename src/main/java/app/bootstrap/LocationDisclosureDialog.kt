package app.bootstrap

import androidx.appcompat.app.AppCompatActivity
import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * The prominent disclosure shown before the system's location permission prompt: why the app uses
 * the location, with Allow and Deny. The screen's permission helpers (AppPermissions, RxPermissions)
 * and its plan limits come with it, so one instance serves the screen that shows it.
 */
class LocationDisclosureDialog(
    val activity: AppCompatActivity,
    val appSettings: AppSettings,
    val permissions: AppPermissions,
    val rxPermissions: RxPermissions,
    val planLimits: DevicePlanLimits,
) {

    /**
     * Shows the disclosure unless the screen is finishing. Allow runs onAllowed (the caller asks
     * for the permission then), Deny runs onDenied. A cancelable disclosure can also be dismissed
     * with back, which runs neither.
     */
    fun showLocationDisclosure(onAllowed: () -> Any?, onDenied: () -> Any?, cancelable: Boolean) {
        if (activity.isFinishing) {
            return
        }
        MaterialDialog(activity)
            .title(StringIds.location_disclosure_dialog_title, null)
            .message(
                null,
                activity.getString(StringIds.location_disclosure_dialog_description, activity.getString(StringIds.app_name_resource)),
                null
            )
            .positiveButton(StringIds.location_disclosure_dialog_allow, null) { onAllowed() }
            .negativeButton(StringIds.location_disclosure_dialog_deny, null) { onDenied() }
            .cancelable(cancelable)
            .show()
    }
}
