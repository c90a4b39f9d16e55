/*
 * Maps a boolean flag to a Completable. When the flag is true, the current profile is mapped
 * through ConfigListener, and that result is flat-mapped into the Completable produced by
 * SyviTixViewModel. Both are built around the same host.
 */
package app.dashboard2

class FeatureToggleSource(
    private val host: DashboardViewModel
) : io.reactivex.rxjava3.functions.Function<Boolean, io.reactivex.rxjava3.core.Completable> {
    /**
     * When false, returns io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE without touching the current profile.
     */
    override fun apply(compareViaCategory: Boolean): io.reactivex.rxjava3.core.Completable = if (compareViaCategory) {
        // Builds the map and flatMapCompletable operators directly from their operator classes,
        // chaining host.profileService.getCurrentProfile() into them.
        io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(
            io.reactivex.rxjava3.internal.operators.single.SingleMap(host.profileService.getCurrentProfile(), ConfigListener(host)),
            SyviTixViewModel(host)
        )
    } else {
        io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
    }
}
