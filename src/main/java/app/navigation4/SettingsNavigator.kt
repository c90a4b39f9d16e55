/*
 * Maps the account settings, security settings and PIN code routes to their activities. Each is
 * started through the Navigator with a null result launcher. Only the PIN code route carries data,
 * which is copied into its Intent as an extra.
 */
package app.navigation4

import android.content.Context
import android.content.Intent
import navigation.Destination
import navigation.NavigationRegistry
import navigation.Navigator
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.family.core.activity.settings.PinCodeActivity
import com.dallenia.safepath.family.core.activity.settings.SecuritySettingsActivity

class SettingsNavigator : NavigationRegistry {
    override fun destinations(): Set<Class<out Destination<*>>> = setOf(
        // Activities
        AccountSettingsRoute::class.java,
        SecuritySettingsRoute::class.java,
        PinCodeRoute::class.java

    )

    override fun navigate(
        navigator: Navigator,
        context: Context,
        destination: Destination<*>,
    ) {
        // A destination not listed below is ignored without error.
        when (destination) {
            is AccountSettingsRoute -> navigator.startActivity(context, Intent(context, AccountSettingsActivity::class.java), null)
            is SecuritySettingsRoute -> navigator.startActivity(context, Intent(context, SecuritySettingsActivity::class.java), null)
            is PinCodeRoute -> {
                val intent = Intent(context, PinCodeActivity::class.java)
                // The flag defaults to true when PinCodeRoute is built without an argument. It is
                // sent as a boolean extra under EXTRA_INPUT_STATE, so PinCodeActivity must read it
                // with that key.
                intent.putExtra("EXTRA_INPUT_STATE", destination.args.isExtraInputState)
                navigator.startActivity(context, intent, null)
            }
        }
    }
}
