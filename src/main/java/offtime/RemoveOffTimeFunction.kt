package offtime

import com.dallenia.safepath.family.core.data.model.Profile

class RemoveOffTimeFunction(
    val viewModel: OffTimesViewModel,
    val profileId: Long,
    val offTimeId: String
) : fr.k_2<Profile, dr.b_2> {
    override fun apply(profile: Profile): dr.b_2 {
        // Removes every matching entry; with no data or list, nothing is removed but the patch is
        // still sent.
        profile.data?.offTimes?.removeIf(OffTimeIdMatcher(offTimeId))
        val updated = OffTimesViewModel.updateProfile(viewModel, profileId, profile)
        return mr.p_2(updated).y(ErrorRecoveryWithoutSave(viewModel, profileId))
    }
}
