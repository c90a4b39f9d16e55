/*
 * Once the independence flag arrives, builds a new device adapter for the activity, shows row
 * descriptions only when the flag is true, fills the adapter with the given devices and attaches
 * it to the list.
 */
package app.profile.devices

import app.family.ui.ProfileDeviceAdapter2 as ProfileDeviceAdapter
import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity
import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.functions.Consumer

class DeviceListConsumer(private val activity: ProfileDevicesActivity, private val devices: List<Device>) : Consumer<Boolean> {
    override fun accept(isIndependent: Boolean) {
        with(activity) {
            // Each emitted value replaces any earlier adapter with a new one.
            allDevicesAdapter = ProfileDeviceAdapter(
                profileService = profileService,
                deviceViewHelper = deviceViewHelper,
                showDescription = isIndependent,
                manager = vpnManager,
                vpnStatusChecker = upgradeService,
                deviceStateHelper = deviceHelper
            )
            allDevicesAdapter?.apply {
                // The activity itself receives row clicks.
                clickListener = activity
                submitList(devices)
            }
            binding.allDevicesRecyclerView.adapter = allDevicesAdapter
        }
    }
}
