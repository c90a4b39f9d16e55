/*
 * Converts the DeepLinkParams produced by FirebaseDynamicLinksService into a NavigationAction. It
 * matches the navigation parameter against NavigationTarget names and builds the action for that
 * target. Only the daily and weekly calls-and-texts targets receive entryPoint, and only
 * DAILY_CONTACTS receives contactId. A missing link or a name with no single matching target
 * completes the Maybe empty.
 */
package app.deeplink

import android.content.Intent
import app.device.Constants
import app.navigation.DeepLinkParams
import app.navigation.NavigationAction
import app.navigation.NavigationTarget
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty

/**
 * Contains logic for interpreting firebase dynamic links & forming navigation actions from them
 */
class FirebaseIntentActionResolver
/**
 * Every resolveAction call delegates link extraction to this service, so its emptiness rules pass
 * straight through.
 */
constructor(
    private val firebaseDynamicLinksService: FirebaseDynamicLinksService
) : IntentActionResolver {

    // singleOrNull returns null when no target, or more than one target, has the given
    // navigationName, and that null becomes an empty Maybe. For example, navigation "x" with no
    // match emits nothing.
    override fun resolveAction(intent: Intent): Maybe<NavigationAction> =
        firebaseDynamicLinksService.resolveLinkData(intent)
            .flatMap { deepLinkParams: DeepLinkParams ->
                when (deepLinkParams) {
                    else -> NavigationTarget.values()
                        .singleOrNull { it.navigationName == deepLinkParams.navigation }
                        ?.let { navigationTarget: NavigationTarget ->
                            val entryPoint: String = deepLinkParams.entryPoint ?: ""
                            // Missing entryPoint and contactId become empty strings, so the
                            // actions built below always receive non-null strings.
                            val contactId: String = deepLinkParams.contactId ?: ""
                            // A missing or non-numeric profileId, such as "abc", falls back to
                            // Constants.INVALID_ID instead of failing the stream.
                            val profileId: Long = deepLinkParams.profileId?.toLongOrNull() ?: Constants.INVALID_ID

                            // Because this when is an expression over the enum with no else
                            // branch, the compiler requires that every NavigationTarget constant
                            // is handled here.
                            return@let when (navigationTarget) {
                                // Both frequencies lead to the same action, which is the only one
                                // that takes entryPoint.
                                NavigationTarget.DAILY_CALLS_AND_TEXTS,
                                NavigationTarget.WEEKLY_CALLS_AND_TEXTS ->
                                    NavigationAction.NavigateSyviTixActivityAction(
                                        entryPoint = entryPoint,
                                        profileId = profileId
                                    )

                                // Daily and weekly email settings targets share one action that
                                // carries only the profile.
                                NavigationTarget.DAILY_EMAIL_NOTIFICATION_SETTINGS,
                                NavigationTarget.WEEKLY_EMAIL_NOTIFICATION_SETTINGS ->
                                    NavigationAction.NavigateEmailNotificationSettingsAction(
                                        profileId = profileId
                                    )

                                // Only the weekly top-contacts target maps here.
                                NavigationTarget.WEEKLY_TOP_CONTACTS ->
                                    NavigationAction.NavigateTopContactsAction(
                                        profileId = profileId
                                    )

                                // Only this target uses contactId, and an absent value arrives as
                                // an empty string.
                                NavigationTarget.DAILY_CONTACTS ->
                                    NavigationAction.NavigateContactsAction(
                                        profileId = profileId,
                                        contactId = contactId
                                    )

                                // Drive score is reachable only through its weekly target.
                                NavigationTarget.WEEKLY_DRIVE_SCORE ->
                                    NavigationAction.NavigateDriveScoreAction(
                                        profileId = profileId
                                    )

                                // Internet history is reachable only through its weekly target.
                                NavigationTarget.WEEKLY_INTERNET_HISTORY ->
                                    NavigationAction.NavigateNorneZoAction(
                                        profileId = profileId
                                    )
                            }
                        }

                }?.let { action -> Maybe.just<NavigationAction>(action) } ?: MaybeEmpty.INSTANCE as Maybe<NavigationAction>
            }
}
