/*
 * Destination for the off times list screen, holding the profile id and a flag that defaults to
 * false.
 */
package app.navigation3

import navigation.Destination

class OffTimesDestination(
    profileId: Long?,
    fromOffTime: Boolean = false,
) : Destination<OffTimesDestination.OffTimesArgs>(
    OffTimesArgs(
        profileId,
        fromOffTime
    )
) {
    data class OffTimesArgs(
        val profileId: Long?,
        val fromOffTime: Boolean
    ) : Destination.Args()
}
