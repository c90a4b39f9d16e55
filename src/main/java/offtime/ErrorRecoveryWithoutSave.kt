package offtime

/**
 * Recovers in the same way as ErrorRecovery: it removes the profile and then re-emits the original
 * error. If the removal itself fails, that error is emitted instead.
 */
class ErrorRecoveryWithoutSave(
    val viewModel: OffTimesViewModel,
    val profileId: Long
) :
    io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> {
    override fun apply(throwable: Throwable): io.reactivex.rxjava3.core.Completable {
        return viewModel.profileService.removeProfile(profileId).andThen(io.reactivex.rxjava3.core.Completable.error(throwable))
    }
}
