package app.deeplink

import app.navigation.NavigationAction
import io.reactivex.rxjava3.core.Completable

/**
 * Turns a NavigationAction into actual navigation, which happens once the returned Completable is
 * subscribed.
 */
interface DeepLinkResolver {

    /**
     * @return [Completable] that just completes when the [NavigationAction] is processed.
     */
    fun resolveDeepLink(deepLinkAction: NavigationAction): Completable
}
