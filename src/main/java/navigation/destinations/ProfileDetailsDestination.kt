/*
 * Navigation target holding one profile id, which the handler passes to
 * ProfileDetailsActivity.newIntent.
 */
package navigation.destinations

import navigation.Destination

class ProfileDetailsDestination(profileId: Long) :
    Destination<ProfileDetailsDestination.Args>(
        ProfileDetailsDestination.Args(
            profileId
        )
    ) {
    data class Args(val profileId: Long) : Destination.Args()
}
