/*
 * Describes the time-limits destination, bundling its four constructor parameters into
 * TimeLimitsArgs held by the Destination base.
 */
package app.navigation.destinations

import navigation.Destination

class TimeLimitsDestination(
    profileId: Long,
    onboardingFlow: Boolean,
    fromMain: Boolean,
    provisionIdentifier: String?
) : Destination<TimeLimitsDestination.TimeLimitsArgs>(TimeLimitsArgs(profileId, onboardingFlow, fromMain, provisionIdentifier)) {
    /**
     * Shortcut for a plain launch: onboarding and from-main default to false and there is no
     * provision identifier, so TimeLimitsDestination(7) equals TimeLimitsDestination(7, false,
     * false, null).
     */
    constructor(profileId: Long) : this(profileId, false, false, null)

    data class TimeLimitsArgs(
        val profileId: Long,
        val onboardingFlow: Boolean,
        val fromMain: Boolean,
        val provisionIdentifier: String?
    ) : Args() {
        override fun toString(): String =
            "Args(profileId=$profileId, onboardingFlow=$onboardingFlow, fromMain=$fromMain, provisionIdentifier=$provisionIdentifier)"
    }
}
