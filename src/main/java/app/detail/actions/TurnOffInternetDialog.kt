/*
 * Fills a MaterialDialog for turning off a device's internet: title, description, a turn-off
 * button that runs TurnOffInternetAction for the same activity, and a cancel button with no
 * action. It returns the same dialog instance.
 */
package app.detail.actions

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import com.afollestad.materialdialogs.MaterialDialog

class TurnOffInternetDialog(private val activity: DeviceDetailsActivity) : Function1<MaterialDialog, MaterialDialog> {
    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        return dialog.apply {
            title(StringIds.dialog_turn_off_internet_title)
            message(StringIds.dialog_turn_off_internet_description)
            positiveButton(StringIds.turn_off, click = TurnOffInternetAction(activity))
            negativeButton(StringIds.cancel)
        }
    }
}
