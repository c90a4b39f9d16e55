package app.dashboard2

class FeatureToggleSource(
    private val host: DashboardViewModel
) : io.reactivex.rxjava3.functions.Function<Boolean, io.reactivex.rxjava3.core.Completable> {
    /**
     * When false, returns kr.f_2.a without touching the current profile.
     */
    override fun apply(compareViaCategory: Boolean): io.reactivex.rxjava3.core.Completable = if (compareViaCategory) {
        pr.k_2(
            pr.j_2(host.profileService.getCurrentProfile(), ConfigListener(host)),
            SyviTixViewModel(host)
        )
    } else {
        kr.f_2.a
    }
}
