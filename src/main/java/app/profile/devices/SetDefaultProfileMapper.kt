package app.profile.devices

import com.dallenia.safepath.family.core.data.model.Profile
import fr.k_2
import mr.p_2
import app.device.PatchUtils

class SetDefaultProfileMapper(private val viewModel: ProfileDevicesViewModel, private val enabled: Boolean)
    : k_2<Pair<Profile, Profile>, p_2<Any>> {
    override fun apply(pair: Pair<Profile, Profile>): p_2<Any> {
        with(viewModel) {
            return p_2(profileService.fetchProfile(pair.first.id,
                PatchUtils.createPatch(pair.first.apply {
                    data.isDefault = enabled
                }, pair.second, true)))
        }
    }
}
