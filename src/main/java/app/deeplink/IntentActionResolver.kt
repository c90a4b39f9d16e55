package app.deeplink

import android.content.Intent
import app.navigation.NavigationAction
import io.reactivex.rxjava3.core.Maybe

/**
 * Maps an incoming Intent to a navigation action, and an empty Maybe means the intent carries
 * none.
 */
interface IntentActionResolver {

    /**
     * Resolve navigation action by an intent
     *
     * @param intent the intent to resolve
     *
     * @return maybe emitting navigation action or completing without any value
     */
    fun resolveAction(intent: Intent): Maybe<NavigationAction>
}
