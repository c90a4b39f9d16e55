/*
 * Destination taking the same four arguments as BedTimeRoute; its separate class lets the
 * handler's type check route it to the time limits intro activity.
 */
package app.routes

import navigation.Destination

class TimeLimitsIntroRoute(
    profileId: Long,
    onboardingFlow: Boolean,
    fromMain: Boolean,
    provisionIdentifier: String?
) : Destination<TimeLimitsIntroRoute.Args>(
    Args(profileId, onboardingFlow, fromMain, provisionIdentifier)
) {

    data class Args(
        val profileId: Long,
        val onboardingFlow: Boolean,
        val fromMain: Boolean,
        val provisionIdentifier: String?
    ) : Destination.Args()

}
