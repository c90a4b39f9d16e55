package main

import android.content.Context
import android.content.Intent
import app.safezone.destinations.FamilyMembersDestination
import app.safezone.destinations.MapDestination
import com.dallenia.safepath.family.core.activity.main.MainActivity
import navigation.Destination
import navigation.NavigationHandler
import navigation.Navigator

/**
 * Brings the main screen back to the front, on the map tab for MapDestination
 * (EXTRA_NAVIGATE_TO_MAP_FRAGMENT, read by MainActivity) or on its start tab for
 * FamilyMembersDestination.
 */
class MainNavigationHandler : NavigationHandler {

    override fun destinations(): Set<Class<out Destination<*>>> = setOf(
        MapDestination::class.java,
        FamilyMembersDestination::class.java,
    )

    override fun navigate(navigator: Navigator, context: Context, destination: Destination<*>) {
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        when (destination) {
            is MapDestination -> intent.putExtra("EXTRA_NAVIGATE_TO_MAP_FRAGMENT", true)
            is FamilyMembersDestination -> intent.putExtra("EXTRA_NAVIGATE_TO_MAP_FRAGMENT", false)
        }
        navigator.startActivity(context, intent, null)
    }
}
