package app.family.core.shared.main.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dallenia.safepath.family.core.data.model.LocationPermission

/**
 * Leads the user to fix location: to the app's settings while background location is not granted,
 * else to the system location settings. onDone, when given, runs after the screen was opened.
 */
class LocationServicesDialogHelper(
    private val activity: Activity,
    private val onDone: Runnable?,
    private val locationPermission: LocationPermission
) {

    fun show() {
        val intent = if (locationPermission.isBackgroundLocationGranted) {
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        }
        activity.startActivity(intent)
        onDone?.run()
    }
}
