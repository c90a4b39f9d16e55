/*
 * Prepares a device list for display by dropping unwanted devices, then sorting the rest by
 * case-insensitive name and by registration date when names tie.
 */
package app.profile.devices

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.functions.Function

class FilterDevicesMapper(private val viewModel: ProfileDevicesViewModel) : Function<List<Device>, List<Device>> {
    override fun apply(devices: List<Device>): List<Device> {
        // Leaves out routers, Circle Go devices and devices of hidden admin profiles
        return devices.filter {
            // A device whose profile is not found is kept; a found profile drops its device only
            // when it is both hidden and an admin. Each device costs a synchronous profile lookup.
            it.type != DeviceType.Router && !it.isCircleGoDevice && viewModel.profileService.getProfileByIdSync(it.profile.toLong())?.let { profile ->
                profile.isVisible || profile.type != ProfileType.Admin
            } ?: true
        }.sortedWith(DeviceNameDateComparator(DeviceNameComparator()))
    }
}
