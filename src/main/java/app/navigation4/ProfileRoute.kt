/*
 * Destination carrying a profile id, which ProfileNavigator places in ProfileSettingsFragment's
 * arguments.
 */
package app.navigation4

import navigation.Destination

class ProfileRoute(profileId: Long) : Destination<ProfileRoute.Args>(Args(profileId)) {
    data class Args(val profileId: Long): Destination.Args()
}
