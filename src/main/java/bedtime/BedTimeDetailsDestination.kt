package bedtime

import navigation.Destination

/**
 * Where the bed time details' Save goes: back to the summary (SetBedTimeSummaryActivity) beneath
 * the details; BedTimeNavigator opens it.
 */
class BedTimeDetailsDestination(
    profileId: Long,
    provisionIdentifier: String?,
    onboardingFlow: Boolean,
    fromMain: Boolean,
    isWeekend: Boolean = false
) : Destination<BedTimeDetailsDestination.BedTimeDetailsArgs>(
    BedTimeDetailsArgs(profileId, provisionIdentifier, onboardingFlow, fromMain, isWeekend)
) {
    /**
     * The Java callers' form: defaultsMask is Kotlin's default-argument mask, where bit 16 means
     * isWeekend was left to its default (false).
     */
    constructor(
        profileId: Long,
        provisionIdentifier: String?,
        onboardingFlow: Boolean,
        fromMain: Boolean,
        isWeekend: Boolean,
        defaultsMask: Int
    ) : this(profileId, provisionIdentifier, onboardingFlow, fromMain, if (defaultsMask and 16 != 0) false else isWeekend)

    data class BedTimeDetailsArgs(
        val profileId: Long,
        val provisionIdentifier: String?,
        val onboardingFlow: Boolean,
        val fromMain: Boolean,
        val isWeekend: Boolean
    ) : Args()
}
