package links

import android.content.Context
import navigation.Destination
import navigation.NavigationHandler
import navigation.Navigator

/**
 * Registered by BaseApplication for link destinations. No destination class in the tree names it
 * yet, so it lists none and the Navigator never routes to it.
 */
class LinkNavigationHandler : NavigationHandler {

    override fun destinations(): Set<Class<out Destination<*>>> = emptySet()

    override fun navigate(navigator: Navigator, context: Context, destination: Destination<*>) {
        throw IllegalArgumentException("No link route for ${destination.javaClass.name}")
    }
}
