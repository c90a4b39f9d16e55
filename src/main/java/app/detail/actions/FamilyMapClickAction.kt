/*
 * Handles a tap on the family map button. It logs an analytics event, then opens the default
 * device screen with the profile id, the device udid, whether the device is allowed, and the
 * openedFromMap flag.
 */
package app.detail.actions

import android.content.Intent
import android.view.View
import com.dallenia.safepath.family.core.activity.detail.DefaultDeviceActivity
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity

class FamilyMapClickAction(val activity: DeviceDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.analytics.track("DeviceDetailsFamilyMapBtn")
        val mapIntent = Intent(activity, DefaultDeviceActivity::class.java)
        val prof = activity.profile
        // The profile id is widened to Long before it is stored, so the receiving screen must read
        // it as a long extra.
        mapIntent.putExtra("EXTRA_PROFILE_ID", prof.id.toLong())
        val viewModel = activity.viewModel
        val dev = activity.device
        // The allowed flag comes from viewModel.isDeviceAllowed, evaluated at the moment of the
        // tap.
        mapIntent.putExtra("EXTRA_ONLY_SINGLE_LOCATION_ALLOWED", viewModel.isDeviceAllowed(dev))
        mapIntent.putExtra("EXTRA_DEVICE_UDID", dev.udid)
        mapIntent.putExtra("EXTRA_DEVICE_DETAILS_FROM_MAP", activity.openedFromMap)
        activity.startActivity(mapIntent)
    }
}
