/*
 * Turns an incoming Intent into DeepLinkParams for FirebaseIntentActionResolver. A null intent
 * yields an empty Maybe. Otherwise a Maybe built around a DispatchListener supplies
 * PendingLinkData. Its deep link string is parsed as a Uri and four query parameters are copied
 * out. For example, a link ending in "?navigation=a&profileId=7" gives navigation "a" and
 * profileId "7", while entryPoint and contactId stay null.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.navigation.DeepLinkParams
import accountsettings.DispatchListener
import dynamiclinks.PendingLinkData
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCreate
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty

class FirebaseDynamicLinksServiceImpl
constructor() : FirebaseDynamicLinksService {

    override fun resolveLinkData(intent: Intent?): Maybe<DeepLinkParams> =
        if (intent != null) {
            // Nothing runs until subscription; any PendingLinkData this source emits flows into
            // the flatMap below, and a missing linkData or deepLink turns into an empty result.
            MaybeCreate<PendingLinkData>(DispatchListener(intent, 2) as io.reactivex.rxjava3.core.MaybeOnSubscribe<PendingLinkData>)
                .flatMap { dynamicLinkData: PendingLinkData ->
                    dynamicLinkData.linkData?.deepLink
                        ?.let(Uri::parse)
                        ?.let { linkData: Uri ->
                            Maybe.just(
                                DeepLinkParams(
                                    navigation = linkData.getQueryParameter("navigation"),
                                    entryPoint = linkData.getQueryParameter("entryPoint"),
                                    profileId = linkData.getQueryParameter("profileId"),
                                    contactId = linkData.getQueryParameter("contactId")
                                )
                            )
                        } ?: MaybeEmpty.INSTANCE as Maybe<DeepLinkParams>
                }
        } else {
            // A null intent completes empty without creating the DispatchListener source.
            MaybeEmpty.INSTANCE as Maybe<DeepLinkParams>
        }
}
