package offtime

class ErrorRecovery(
    val viewModel: OffTimesViewModel,
    val profileId: Long
) :
    fr.k_2<Throwable, dr.b_2> {
    /**
     * On any failure removeProfile runs for this profileId, with the original throwable passed
     * along.
     */
    override fun apply(throwable: Throwable): dr.b_2 {
        return viewModel.profileService.removeProfile(profileId).e(dr.b_2.s(throwable))
    }
}
