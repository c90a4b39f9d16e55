package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.navigator.BaseFragment as BaseNavigatorFragment
import presentation.BaseNavigationActivity

/**
 * Routes each destination to the one handler that lists its class. BaseApplication builds it with
 * every handler and keeps it in com.bumptech.glide.SharedStatics.navigator.
 */
class Navigator(val handlers: List<NavigationHandler>) {

    private val handlersByDestination: Map<Class<out Destination<*>>, NavigationHandler>

    init {
        val map = HashMap<Class<out Destination<*>>, NavigationHandler>()
        handlers.forEach { handler ->
            handler.destinations().forEach { destinationClass ->
                // A destination class belongs to one handler only.
                require(map.put(destinationClass, handler) == null) {
                    "Destination ${destinationClass.name} is registered by more than one handler"
                }
            }
        }
        handlersByDestination = map
    }

    /** Number of destination classes that have a handler. */
    val destinationCount: Int
        get() = handlersByDestination.size

    /**
     * Throws IllegalArgumentException for a destination no handler lists.
     */
    fun navigate(context: Context, destination: Destination<*>) {
        val handler = handlersByDestination[destination.javaClass]
            ?: throw IllegalArgumentException("No navigation handler for ${destination.javaClass.name}")
        handler.navigate(this, context, destination)
    }

    /**
     * With a result launcher the intent is launched through it; otherwise the context starts it,
     * in a new task when the context is not an activity.
     */
    fun startActivity(context: Context, intent: Intent, resultLauncher: ActivityResultLauncher<Intent>? = null) {
        if (resultLauncher != null) {
            resultLauncher.launch(intent)
            return
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Shows the fragment in the navigation activity's fragment container.
     */
    fun showFragment(context: Context, fragment: Fragment) {
        if (context !is BaseNavigationActivity && context is androidx.fragment.app.FragmentActivity) {
            // Other fragment activities show it in their own fragment_container, back goes back.
            context.supportFragmentManager.beginTransaction()
                .replace(app.resources4.ViewIds.fragment_container, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName).commit()
            return
        }
        (context as BaseNavigationActivity).showFragment(fragment as BaseNavigatorFragment)
    }
}
