package bedtime

import navigation.Destination

/**
 * The bed time summary (SetBedTimeSummaryActivity) after the bed time explanation, with the
 * extras it reads; BedTimeNavigator opens it.
 */
class SetBedTimeDestination(
    profileId: Long,
    provisionIdentifier: String?,
    onboardingFlow: Boolean,
    fromMain: Boolean
) : Destination<SetBedTimeDestination.SetBedTimeArgs>(SetBedTimeArgs(profileId, provisionIdentifier, onboardingFlow, fromMain)) {
    data class SetBedTimeArgs(
        val profileId: Long,
        val provisionIdentifier: String?,
        val onboardingFlow: Boolean,
        val fromMain: Boolean
    ) : Args()
}
