package app.profile

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.functions.Function

/**
 * Whether [device] may move to [targetProfile], given every profile of the account. The account
 * keeps at least one admin: a device of the only Admin profile cannot move to a profile that is
 * not an Admin (DeviceAssigner then fails with FORBIDDEN, the single-admin message).
 */
class ProfileConflictChecker(
    private val device: Device,
    private val targetProfile: Profile,
    private val viewModel: ProfileViewModel2
) : Function<List<Profile>, Boolean> {

    override fun apply(profiles: List<Profile>): Boolean {
        val source = profiles.firstOrNull { it.id == device.profile } ?: return true
        if (source.type != ProfileType.Admin || targetProfile.type == ProfileType.Admin) return true
        return profiles.count { it.type == ProfileType.Admin } > 1
    }
}
