/*
 * Destination for the off time onboarding screen, holding the profile id and whether the screen
 * was reached from an off time.
 */
package app.navigation3

import navigation.Destination

class OffTimeOnboardingDestination(
    profileId: Long?,
    fromOffTime: Boolean = false,
) : Destination<OffTimeOnboardingDestination.OffTimeOnboardingArgs>(
    OffTimeOnboardingArgs(
        profileId,
        fromOffTime
    )
) {
    /**
     * Both fields become intent extras under the same keys as the off times list screen.
     */
    data class OffTimeOnboardingArgs(
        val profileId: Long?,
        val fromOffTime: Boolean
    ) : Destination.Args()
}
