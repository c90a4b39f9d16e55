/*
 * Dialog button callback: ignores the dialog and calls toggleInternet(false) on the device details
 * activity.
 */
package app.detail.actions

import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import com.afollestad.materialdialogs.MaterialDialog

class TurnOffInternetAction(private val activity: DeviceDetailsActivity) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) = activity.toggleInternet(false)
}
