/*
 * Navigation target whose only argument is a profile id, wrapped in its own Args data class.
 */
package navigation.destinations

import navigation.Destination

class RalvaRelIntroDestination(profileId: Long) :
    Destination<RalvaRelIntroDestination.Args>(
        RalvaRelIntroDestination.Args(
            profileId
        )
    ) {
    data class Args(val profileId: Long) : Destination.Args()
}
