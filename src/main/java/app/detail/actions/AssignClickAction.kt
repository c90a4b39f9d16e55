/*
 * Handles a tap on the assign button of the device details screen. It logs an analytics event and
 * opens the profile assignment screen for the shown device, passing the device's udid and the
 * openedFromMap flag.
 */
package app.detail.actions

import android.content.Intent
import android.view.View
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import com.dallenia.safepath.family.core.activity.profile.ProfileAssignActivity
import com.dallenia.safepath.family.core.data.model.DeviceType

class AssignClickAction(val activity: DeviceDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.analytics.track("DeviceDetailsAssignBtn")
        val assignIntent = Intent(activity, ProfileAssignActivity::class.java)
        val dev = activity.device
        // The same udid value goes under a different key depending on type: profile devices use
        // EXTRA_DEVICE_ID, and every other type uses EXTRA_DEVICE_UDID.
        if (dev.type == DeviceType.ProfileDevice) {
            assignIntent.putExtra("EXTRA_DEVICE_ID", dev.udid)
        } else {
            assignIntent.putExtra("EXTRA_DEVICE_UDID", dev.udid)
        }
        assignIntent.putExtra("EXTRA_DEVICE_DETAILS_FROM_MAP", activity.openedFromMap)
        activity.startActivity(assignIntent)
    }
}
