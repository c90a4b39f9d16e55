/*
 * Click handler for the locate action on the device details screen. When both plan checks pass, it
 * opens DeviceLocationActivity with the profile id, the device udid and whether the details were
 * opened from the map. Otherwise it starts the locate-now upselling flow with the
 * no-location-services title and the upselling description.
 */
package app.detail.actions

import android.content.Intent
import android.view.View
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import com.dallenia.safepath.family.core.activity.profile.DeviceLocationActivity

class LocateDeviceClickHandler(private val activity: DeviceDetailsActivity) : Function1<View, Unit>{
    override fun invoke(v: View) {
        with (activity) {
            // Both plan queries block the current thread, and because of && the second one runs
            // only when the first returns true.
            val deviceViewModel = viewModel
            // Locating is offered only when the price plan allows it for this device type
            val canLocateDevice = deviceViewModel.pricePlanService.isSingleDevicePlan(device.type).blockingGet()
                    && deviceViewModel.pricePlanService.allowsSingleDeviceLocation(device.type).blockingGet()
            if (canLocateDevice) {
                val intent = Intent(this, DeviceLocationActivity::class.java)
                intent.putExtra("EXTRA_PROFILE_ID", profile.id)
                intent.putExtra("EXTRA_DEVICE_UDID", device.udid)
                intent.putExtra("EXTRA_DEVICE_DETAILS_FROM_MAP", openedFromMap)
                startActivity(intent)
            } else {
                startActivityByType(StringIds.LocateNowDeviceUpsellingFlow, androidx.core.os.bundleOf("EXTRA_TITLE" to getString(StringIds.upselling_title_no_location_services),
                    "EXTRA_DESCRIPTION" to getString(StringIds.upselling_description)), -1)
            }
        }
    }
}
