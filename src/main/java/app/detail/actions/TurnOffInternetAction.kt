package app.detail.actions

import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import dialogs.DialogBuilder

class TurnOffInternetAction(private val activity: DeviceDetailsActivity) : Function1<DialogBuilder, Unit> {
    /**
     * Ignores the dialog argument and calls toggleInternet(false) on the activity.
     */
    override fun invoke(dialog: DialogBuilder) = activity.toggleInternet(false)
}
