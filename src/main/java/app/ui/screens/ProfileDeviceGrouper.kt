/*
 * Combines the profile list and the device list into visible profiles paired with their devices,
 * in display order. The same grouping, keyed by profile id, is stored on the view model. Hidden
 * profiles are dropped together with their devices.
 */
package app.ui.screens

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices

class ProfileDeviceGrouper(private val viewModel: HomeBaseViewModel) : io.reactivex.rxjava3.functions.BiFunction<List<Profile>,
        List<Device>, List<ProfileWithDevices>> {

    override fun apply(profiles: List<Profile>, devices: List<Device>): List<ProfileWithDevices> {

        val profilesWithDevices = mutableListOf<ProfileWithDevices>()
        val myDevice = viewModel.getCurrentDevice()
        val deviceByProfiles = LinkedHashMap<Long, List<Device>>()
        // Set once the home profile is placed, so that the current device's profile goes in right
        // behind it.
        var isHomeProfile = false

        for (profile in profiles) {
            if (profile.isVisible) {
                // A device whose profile id matches no visible profile ends up in no group.
                val profileDevices = devices.filter { device -> device.profile == profile.id }

                val profileWithDevices = ProfileWithDevices(profile, profileDevices)

                // The home profile goes first, the current device's profile right after it.
                when {
                    profile.type?.isHome == true -> {
                        profilesWithDevices.add(0, profileWithDevices)

                        isHomeProfile = true
                    }
                    // Example: for [A, Home, Mine, B], where Mine holds the current device, the
                    // list grows as [A], then [Home, A], then [Home, Mine, A], and finally [Home,
                    // Mine, A, B]. If Mine comes before Home, the result is the same.
                    myDevice?.profile == profile.id -> profilesWithDevices.add(if (isHomeProfile) 1 else 0, profileWithDevices)
                    else -> profilesWithDevices.add(profileWithDevices)
                }
                deviceByProfiles[profile.id] = profileDevices
            }
        }

        // The map is replaced in one assignment after the loop; its order follows the incoming
        // profile list, not the display order.
        viewModel.devicesByProfile = deviceByProfiles

        return profilesWithDevices
    }
}
