/*
 * Handles ProfileRoute by creating a ProfileSettingsFragment and storing the route's profile id in
 * its arguments. The fragment is shown through the Navigator rather than by starting an activity.
 */
package app.navigation4

import android.content.Context
import android.os.Bundle
import navigation.Destination
import navigation.NavigationRegistry
import navigation.Navigator
import app.profile.settings.ProfileSettingsFragment

class ProfileNavigator : NavigationRegistry {
    override fun destinations(): Set<Class<out Destination<*>>> = setOf(ProfileRoute::class.java)

    override fun navigate(navigator: Navigator, context: Context, destination: Destination<*>) {
        when (destination) {
            is ProfileRoute -> {
                val profileId = destination.args.profileId
                val profileSettingsFragment = ProfileSettingsFragment().apply {
                    // The id is stored as a Serializable Long under EXTRA_PROFILE_ID, so the
                    // fragment must read it back with that key and type.
                    arguments = Bundle().also { bundle ->
                        bundle.putSerializable("EXTRA_PROFILE_ID", profileId)
                    }
                }
                navigator.showFragment(context, profileSettingsFragment)
            }
        }
    }
}
