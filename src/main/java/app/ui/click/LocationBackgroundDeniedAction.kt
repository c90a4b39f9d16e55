/*
 * Negative-button callback of the background location rationale dialog; it moves the location
 * permission screen on through routeNextScreen.
 */
package app.ui.click

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.permission.LocationPermissionActivity

class LocationBackgroundDeniedAction(
    private val activity: LocationPermissionActivity
) : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        activity.routeNextScreen()
    }
}
