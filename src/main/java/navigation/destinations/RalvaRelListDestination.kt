/*
 * Navigation target that the handler opens as RalvaRelListActivity, passing only a profile id.
 */
package navigation.destinations

import navigation.Destination

class RalvaRelListDestination(profileId: Long) :
    Destination<RalvaRelListDestination.Args>(
        RalvaRelListDestination.Args(
            profileId
        )
    ) {
    data class Args(val profileId: Long) : Destination.Args()
}
