package app.detail.actions

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import dialogs.DialogBuilder

class TurnOffInternetDialog(private val activity: DeviceDetailsActivity) : Function1<DialogBuilder, DialogBuilder> {
    override fun invoke(dialog: DialogBuilder): DialogBuilder {
        return dialog.apply {
            title(StringIds.dialog_turn_off_internet_title)
            message(StringIds.dialog_turn_off_internet_description)
            // Only the positive button turns internet off; the cancel button has no click action.
            positiveButton(StringIds.turn_off, click = TurnOffInternetAction(activity))
            negativeButton(StringIds.cancel)
        }
    }
}
