/*
 * Describes the bedtime-setting destination: the constructor packs the profile id, onboarding
 * flag, from-main flag and optional provision identifier into a BedTimeArgs that Destination holds
 * and the router reads.
 */
package app.navigation.destinations

import navigation.Destination

class BedTimeDestination(
    profileId: Long,
    onboardingFlow: Boolean,
    fromMain: Boolean,
    provisionIdentifier: String?
) : Destination<BedTimeDestination.BedTimeArgs>(BedTimeArgs(profileId, onboardingFlow, fromMain, provisionIdentifier)) {
    data class BedTimeArgs(
        val profileId: Long,
        val onboardingFlow: Boolean,
        val fromMain: Boolean,
        val provisionIdentifier: String?
    ) : Args() {
        override fun toString(): String =
            "Args(profileId=$profileId, onboardingFlow=$onboardingFlow, fromMain=$fromMain, provisionIdentifier=$provisionIdentifier)"
    }
}
