/*
 * Holds a profile id and an event data string, which DestinationRouter sends to
 * TripDetailsActivity as EXTRA_PROFILE_ID and EXTRA_FAMILY_EVENT.
 */
package app.navigation2

import navigation.Destination

class TripDetailsDestination(
    profileId: Long,
    eventData: String
) : Destination<TripDetailsDestination.Args>(
    Args(profileId, eventData)
) {

    data class Args(val profileId: Long, val eventData: String) : Destination.Args()
}
