package app.dashboard2

class FeatureToggleSource(
    private val host: DashboardViewModel
) : fr.k_2<Boolean, dr.b_2> {
    /**
     * When false, returns kr.f_2.a without touching the current profile.
     */
    override fun apply(compareViaCategory: Boolean): dr.b_2 = if (compareViaCategory) {
        pr.k_2(
            pr.j_2(host.profileService.getCurrentProfile(), ConfigListener(host)),
            SyviTixViewModel(host)
        )
    } else {
        kr.f_2.a
    }
}
