package commands

import android.os.Bundle

/**
 * The onboarding step after bed time (skip on SetBedTimeActivity): the next screen gets the same
 * extras the bed time screens read.
 */
class BedTimeCommand(
    val profileId: Long,
    val provisionIdentifier: String?,
    val onboardingFlow: Boolean,
    val fromMain: Boolean
) {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("EXTRA_PROVISION_IDENTIFIER", provisionIdentifier)
        bundle.putLong("EXTRA_PROFILE_ID", profileId)
        bundle.putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow)
        bundle.putBoolean("EXTRA_FROM_MAIN", fromMain)
        return bundle
    }
}
