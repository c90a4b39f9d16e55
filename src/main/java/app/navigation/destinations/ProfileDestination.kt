/*
 * Destination for a profile's details, carrying only the profile id in its ProfileArgs.
 */
package app.navigation.destinations

import navigation.Destination

class ProfileDestination(profileId: Long) : Destination<ProfileDestination.ProfileArgs>(ProfileArgs(profileId)) {
    data class ProfileArgs(
        val profileId: Long
    ) : Args() {
        override fun toString(): String = "Args(profileId=$profileId)"
    }
}
