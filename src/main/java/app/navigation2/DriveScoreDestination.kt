/*
 * Wraps one profile id, which DestinationRouter passes to DriveScoreActivity as EXTRA_PROFILE_ID.
 */
package app.navigation2

import navigation.Destination

class DriveScoreDestination(
    profileId: Long
) : Destination<DriveScoreDestination.Args>(
    Args(profileId)
) {

    data class Args(val profileId: Long) : Destination.Args()
}
