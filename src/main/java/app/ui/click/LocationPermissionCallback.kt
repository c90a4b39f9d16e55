/*
 * Listener for LocationPermissionDialogFragment that sends the location permission screen to its
 * next screen when the action fires.
 */
package app.ui.click

import app.locationdialog.LocationPermissionDialogFragment
import com.dallenia.safepath.family.core.activity.permission.LocationPermissionActivity

class LocationPermissionCallback(
    private val activity: LocationPermissionActivity
) : LocationPermissionDialogFragment.ActionListener {

    override fun onAction() {
        activity.routeNextScreen()
    }
}
