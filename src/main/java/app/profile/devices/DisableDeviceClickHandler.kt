/*
 * Closes the bottom sheet and opens the smartphone invite flow for this device, passing false
 * where the enable handler passes true.
 */
package app.profile.devices

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity
import com.dallenia.safepath.family.core.data.model.Device

class DisableDeviceClickHandler(private val activity: ProfileDevicesActivity, private val device: Device) : ((View) -> Unit) {
    override fun invoke(v: View) {
        with(activity) {
            bottomSheet?.dismiss()
            openInviteSmartphone(device, false)
        }
    }
}
