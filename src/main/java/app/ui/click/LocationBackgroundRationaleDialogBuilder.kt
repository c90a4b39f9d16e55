/*
 * Fills the background location rationale dialog with a caller-chosen message and returns the same
 * dialog.
 */
package app.ui.click

import app.resources4.R
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.permission.LocationPermissionActivity

class LocationBackgroundRationaleDialogBuilder(
    private val activity: LocationPermissionActivity,
    private val messageResId: Int
) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        dialog.message(
            null,
            activity.getString(messageResId, activity.getString(R.string.app_name)),
            null
        )
        // The positive button gets no click callback here; only the negative button routes onward,
        // via LocationBackgroundDeniedAction.
        dialog.positiveButton(
            R.string.location_permission_access_background_required_positive_button,
            null,
            null
        )
        dialog.negativeButton(
            R.string.location_permission_access_background_required_negative_button,
            null,
            LocationBackgroundDeniedAction(activity)
        )
        return dialog
    }
}
