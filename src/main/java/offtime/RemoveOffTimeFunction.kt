package offtime

import com.dallenia.safepath.family.core.data.model.Profile

/**
 * Deletes the matching OffTime entry from the profile in place, then submits the changed profile
 * through updateProfile.
 */
class RemoveOffTimeFunction(
    val viewModel: OffTimesViewModel,
    val profileId: Long,
    val offTimeId: String
) : io.reactivex.rxjava3.functions.Function<Profile, io.reactivex.rxjava3.core.Completable> {
    override fun apply(profile: Profile): io.reactivex.rxjava3.core.Completable {
        profile.data?.offTimes?.removeIf(OffTimeIdMatcher(offTimeId))
        val updated = OffTimesViewModel.updateProfile(viewModel, profileId, profile)
        // The returned profile is dropped and only completion or error is kept; on error the
        // profile is removed and the error is passed on.
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(updated).onErrorResumeNext(ErrorRecoveryWithoutSave(viewModel, profileId))
    }
}
