/*
 * Forwards analytics calls to the Adjust SDK: setProperty and loadProperty both pass a name to
 * trackEvent, which looks the name up in eventTokens and sends an AdjustEvent with the matching
 * token. Nothing is sent unless the app settings hold an Adjust configuration, and names without a
 * token are dropped silently.
 */
package app.analytics

import analytics.AnalyticsEvent2
import app.analytics.user.AnalyticsTracker
import app.analytics.user.EventsLoggingPrefs
import kotlin.Pair
import timber.log.Timber
import kotlin.collections.mapOf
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
     * Maps event names to Adjust tokens; the last key is built with format, so it reads
     * TutorialPage1PgView.
     */
    var eventTokens = mapOf(
        Pair("TutorialStartBtn", "ADJUST_EVENT_TOKEN_1"),
        Pair("CreateFamilyBtn", "ADJUST_EVENT_TOKEN_2"),
        Pair("SignInFamilyBtn", "ADJUST_EVENT_TOKEN_3"),
        Pair("SignInSuccess", "ADJUST_EVENT_TOKEN_4"),
        Pair("JoinFamilyBtn", "ADJUST_EVENT_TOKEN_5"),
        Pair("HubPgView", "ADJUST_EVENT_TOKEN_6"),
        Pair("SignUpSuccess", "ADJUST_EVENT_TOKEN_7"),
        Pair("ProfileCreatedSuccess", "ADJUST_EVENT_TOKEN_8"),
        Pair("TutorialPage%sPgView".format(1), "ADJUST_EVENT_TOKEN_9")
    )

    /**
     * The screen name is treated as an event name and the value is ignored.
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
        // Without an Adjust configuration every event is dropped before the token lookup.
        if (clientConfigurationService.adjustConfiguration == null) {
            return
        }
        eventTokens[eventName]?.let {
            Adjust.trackEvent(AdjustEvent(it))
            if (analyticsStorage.isEventsLoggingEnabled()) {
                Timber.d("AdjustEvent: %s token: %s", eventName, it)
            }
        }
    }
}
