package app.deeplink

import android.content.Intent
import app.navigation.DeepLinkParams
import io.reactivex.rxjava3.core.Maybe

/**
 * Extracts query parameters from a dynamic link, and a null intent completes empty.
 */
interface FirebaseDynamicLinksService {

    /**
     * Resolve & return a [DeepLinkParams] for the given intent
     */
    fun resolveLinkData(intent: Intent?): Maybe<DeepLinkParams>
}
