/*
 * Destination that wraps its four constructor values in a data-class Args, so the arguments
 * compare by value; provisionIdentifier may be null.
 */
package app.routes

import navigation.Destination

class BedTimeRoute(
    profileId: Long,
    onboardingFlow: Boolean,
    fromMain: Boolean,
    provisionIdentifier: String?
) : Destination<BedTimeRoute.Args>(
    Args(profileId, onboardingFlow, fromMain, provisionIdentifier)
) {

    data class Args(
        val profileId: Long,
        val onboardingFlow: Boolean,
        val fromMain: Boolean,
        val provisionIdentifier: String?
    ) : Destination.Args()
}
