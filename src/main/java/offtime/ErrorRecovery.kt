/*
 * Recovers from a failed save by removing the profile through the profile service and then failing
 * again with the original throwable.
 */
package offtime

class ErrorRecovery(
    val viewModel: OffTimesViewModel,
    val profileId: Long
) :
    io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> {
    override fun apply(throwable: Throwable): io.reactivex.rxjava3.core.Completable {
        return viewModel.profileService.removeProfile(profileId).andThen(io.reactivex.rxjava3.core.Completable.error(throwable))
    }
}
