/*
 * Registers the change-password and reset-password routes. When asked to navigate to one, it
 * starts the matching activity through the Navigator with a null result launcher. destinations()
 * lists the route classes this registry answers for.
 */
package app.navigation4

import android.content.Context
import android.content.Intent
import navigation.Destination
import navigation.NavigationRegistry
import navigation.Navigator
import com.dallenia.safepath.family.core.activity.auth.ResetPasswordActivity
import com.dallenia.safepath.family.core.activity.auth.changepassword.ChangePasswordActivity

class AuthNavigator : NavigationRegistry {
    override fun destinations(): Set<Class<out Destination<*>>> = setOf(
        // Activities
        ChangePasswordRoute::class.java,
        ResetPasswordRoute::class.java
    )

    override fun navigate(
        navigator: Navigator,
        context: Context,
        destination: Destination<*>,
    ) {
        // A destination not matched here is ignored without error, and each route gets a new
        // Intent for its activity.
        when (destination) {
            is ChangePasswordRoute -> navigator.startActivity(context, Intent(context, ChangePasswordActivity::class.java), null)
            is ResetPasswordRoute -> navigator.startActivity(context, Intent(context, ResetPasswordActivity::class.java), null)
        }
    }
}
