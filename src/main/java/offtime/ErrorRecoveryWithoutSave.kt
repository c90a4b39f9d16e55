package offtime

class ErrorRecoveryWithoutSave(
    val viewModel: OffTimesViewModel,
    val profileId: Long
) :
    fr.k_2<Throwable, dr.b_2> {
    /**
     * Same body as ErrorRecovery; RemoveOffTimeFunction uses this one.
     */
    override fun apply(throwable: Throwable): dr.b_2 {
        return viewModel.profileService.removeProfile(profileId).e(dr.b_2.s(throwable))
    }
}
