package app.analytics

import analytics.AnalyticsEvent2
import app.analytics.user.AnalyticsTracker
import app.analytics.user.EventsLoggingPrefs
import kotlin.Pair as Pair2
import timber.log.Timber
import kotlin.collections.mapOf as mapOfPairs
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.dallenia.safepath.family.core.data.service.AppSettings

/**
 * Analytics tracker that sends known events to Adjust.
 */
class AdjustAnalytics(
    val clientConfigurationService: AppSettings,
    val analyticsStorage: EventsLoggingPrefs
) : AnalyticsTracker {

    /**
     * Only names in this map reach Adjust; the last key formats to "TutorialPage1PgView".
     */
    var eventTokens = mapOfPairs(
        Pair2("TutorialStartBtn", "ADJUST_EVENT_TOKEN_1"),
        Pair2("CreateFamilyBtn", "ADJUST_EVENT_TOKEN_2"),
        Pair2("SignInFamilyBtn", "ADJUST_EVENT_TOKEN_3"),
        Pair2("SignInSuccess", "ADJUST_EVENT_TOKEN_4"),
        Pair2("JoinFamilyBtn", "ADJUST_EVENT_TOKEN_5"),
        Pair2("HubPgView", "ADJUST_EVENT_TOKEN_6"),
        Pair2("SignUpSuccess", "ADJUST_EVENT_TOKEN_7"),
        Pair2("ProfileCreatedSuccess", "ADJUST_EVENT_TOKEN_8"),
        Pair2("TutorialPage%sPgView".format(1), "ADJUST_EVENT_TOKEN_9")
    )

    /**
     * Screen names go through the same token lookup; uniqueValue is ignored.
     */
    override fun setProperty(screenName: String, uniqueValue: String?) {
        trackEvent(screenName)
    }

    override fun removeProperty(uniqueIdentifier: String) { }

    override fun loadProperty(eventName: String, eventData: AnalyticsEvent2?) {
        trackEvent(eventName)
    }

    override fun flush() { }

    fun trackEvent(eventName: String) {
        // With no Adjust configuration, nothing is sent or logged.
        if (clientConfigurationService.adjustConfiguration == null) {
            return
        }
        // Names without a token are dropped silently.
        eventTokens[eventName]?.let {
            Adjust.trackEvent(AdjustEvent(it))
            // The flag only gates the debug line; the event has already been sent.
            if (analyticsStorage.isEventsLoggingEnabled()) {
                Timber.d("AdjustEvent: %s token: %s", eventName, it)
            }
        }
    }
}
