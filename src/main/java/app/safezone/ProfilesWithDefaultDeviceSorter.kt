/*
 * Rx map step that turns profile-device pairs into a sorted list of profiles. A profile is kept
 * only if it has a default device, the view model's device helper accepts that device as a VPN
 * candidate, and the profile type is not home. The result is then ordered by the view model's name
 * comparator.
 */
package app.safezone

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import java.util.stream.Collectors

class ProfilesWithDefaultDeviceSorter(
        private val viewModel: SafeZonesFamilyMembersViewModel
) : io.reactivex.rxjava3.functions.Function<List<ProfileWithDevices>, List<Profile>> {
    override fun apply(t: List<ProfileWithDevices>): List<Profile> {
        val newProfiles = t.stream().filter {
            // The null check comes first, so isVpnCandidate is never called with a missing device.
            val deviceWithLocation = it.defaultDevice
            return@filter deviceWithLocation != null
                    && viewModel.deviceHelper.isVpnCandidate(deviceWithLocation)
                    && !it.profile.type.isHome
        }.map { it.profile }.collect(Collectors.toList<Profile>())
        newProfiles.sortWith(SafeZonesFamilyMembersViewModel.PROFILE_COMPARATOR)
        return newProfiles
    }
}
