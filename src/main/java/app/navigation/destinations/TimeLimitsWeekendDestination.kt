/*
 * Weekend time-limits destination carrying a profile id and an onboarding flag, which the router
 * copies into the EXTRA_PROFILE_ID and EXTRA_ONBOARDING_FLOW extras.
 */
package app.navigation.destinations

import navigation.Destination

class TimeLimitsWeekendDestination(
    profileId: Long,
    onboardingFlow: Boolean
) : Destination<TimeLimitsWeekendDestination.TimeLimitsWeekendArgs>(TimeLimitsWeekendArgs(profileId, onboardingFlow)) {
    data class TimeLimitsWeekendArgs(
        val profileId: Long,
        val onboardingFlow: Boolean
    ) : Args() {
        override fun toString(): String = "Args(profileId=$profileId, onboardingFlow=$onboardingFlow)"
    }
}
