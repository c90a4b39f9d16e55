/*
 * Wraps a Context so that a NavigationAction is opened through openDeepLink, deferred until the
 * returned Completable is subscribed.
 */
package app.deeplink

import android.content.Context
import app.background.openDeepLink
import app.navigation.NavigationAction
import io.reactivex.rxjava3.core.Completable

class ContextDeepLinkResolver
constructor(
    private val context: Context
) : DeepLinkResolver {

    override fun resolveDeepLink(deepLinkAction: NavigationAction): Completable =
        Completable.fromAction { openDeepLink(deepLinkAction, context) }
}
