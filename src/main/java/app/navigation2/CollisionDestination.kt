/*
 * Carries a profile id and CollisionActivityIntentData, which DestinationRouter turns into
 * CollisionActivity extras.
 */
package app.navigation2

import app.collision.CollisionActivityIntentData
import navigation.Destination

class CollisionDestination(
    profileId: Long,
    eventData: CollisionActivityIntentData
) : Destination<CollisionDestination.Args>(
    Args(profileId, eventData)
) {

    data class Args(val profileId: Long, val eventData: CollisionActivityIntentData) : Destination.Args()
}
