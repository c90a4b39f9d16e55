package app.detail.actions

import android.view.View
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import dialogs.ComingSoonDialog

/** The restrict entry of an iOS child's device: like wipe, the app has no screen for it yet. */
class RestrictClickAction(val activity: DeviceDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        ComingSoonDialog.show(activity, false)
    }
}
