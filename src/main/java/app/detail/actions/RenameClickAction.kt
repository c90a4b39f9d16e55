/*
 * Handles a tap on the device name by logging an analytics event and opening the rename screen for
 * the shown device, forwarding its udid and the openedFromMap flag.
 */
package app.detail.actions

import android.content.Intent
import android.view.View
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import com.dallenia.safepath.family.core.activity.detail.DeviceRenameActivity
import com.dallenia.safepath.family.core.data.model.DeviceType

/**
 * The udid goes under EXTRA_DEVICE_ID for profile devices and under EXTRA_DEVICE_UDID for every
 * other type.
 */
class RenameClickAction(val activity: DeviceDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.analytics.track("DeviceDetailsDeviceNameBtn")
        val renameIntent = Intent(activity, DeviceRenameActivity::class.java)
        val dev = activity.device
        if (dev.type == DeviceType.ProfileDevice) {
            renameIntent.putExtra("EXTRA_DEVICE_ID", dev.udid)
        } else {
            renameIntent.putExtra("EXTRA_DEVICE_UDID", dev.udid)
        }
        renameIntent.putExtra("EXTRA_DEVICE_DETAILS_FROM_MAP", activity.openedFromMap)
        activity.startActivity(renameIntent)
    }
}
