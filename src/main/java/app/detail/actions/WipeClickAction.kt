/*
 * Handles a tap on the wipe device button by logging an analytics event and showing the
 * coming-soon dialog; no wipe is performed.
 */
package app.detail.actions

import android.view.View
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import dialogs.ComingSoonDialog

class WipeClickAction(val activity: DeviceDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.analytics.track("DeviceDetailsWipeDeviceBtn")
        ComingSoonDialog.show(activity, false)
    }
}
