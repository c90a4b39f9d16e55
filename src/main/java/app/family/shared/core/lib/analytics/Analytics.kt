package app.family.shared.core.lib.analytics

import analytics.AnalyticsEvent2
import app.analytics.user.UploadListenerHub

/**
 * Logs the shared screens' events through the app's analytics trackers: each string parameter of
 * the bundle goes with the event.
 */
class Analytics(private val hub: UploadListenerHub) {

    fun logEvent(name: String, event: AnalyticsEventBundle) {
        val keys = event.bundle.keySet()
        val params = AnalyticsEvent2(keys.size)
        for (key in keys) {
            val value = event.bundle.get(key)
            if (value != null) {
                params.put(key, value.toString())
            }
        }
        hub.trackEvent(name, params)
    }

    fun logEvent(name: String) {
        hub.trackEvent(name)
    }
}
