/*
 * Destination for a profile's details screen, carrying only its nullable profile id.
 */
package app.navigation3

import navigation.Destination

class ProfileDetailsDestination(
    profileId: Long?,
) : Destination<ProfileDetailsDestination.ProfileDetailsArgs>(
    ProfileDetailsArgs(profileId)
) {
    data class ProfileDetailsArgs(
        val profileId: Long?
    ) : Destination.Args()
}
