package analytics

import app.analytics.user.UploadListenerHub
import timber.log.Timber

/**
 * The screens' analytics: events go to the app's analytics engine (Firebase Analytics and Adjust,
 * through UploadListenerHub). The static calls only write a log line under a category tag.
 */
class AnalyticsTracker(private val engine: UploadListenerHub) {

    fun trackEvent(name: String) = engine.track(name)

    /** A screen was shown (its page view). */
    fun screenShown(name: String) = trackScreen(name)

    fun trackEvent(name: String, properties: AnalyticsEvent2) = engine.track(name, properties)

    fun track(name: String?) = engine.track(name)

    /** A screen view, sent as an event named after the screen, with its properties if any. */
    fun trackScreenView(name: String, properties: AnalyticsEvent2?) =
        if (properties == null) engine.track(name) else engine.track(name, properties)

    /** Same as trackScreenView, under the name the screens call it by. */
    fun trackScreen(name: String, properties: AnalyticsEvent2? = null) = trackScreenView(name, properties)

    fun logEvent(name: String) = engine.logEvent(name)

    fun logEvent(name: String, data: Any?) = engine.logEvent(name, data)

    fun logEventWithProperties(name: String, properties: AnalyticsEvent2) = engine.track(name, properties)

    companion object {
        @JvmStatic
        fun log(category: Any?, message: String) {
            Timber.tag(category.toString()).d(message)
        }

        @JvmStatic
        fun info(category: Any?, message: String) {
            Timber.tag(category.toString()).i(message)
        }

        @JvmStatic
        fun warn(category: Any?, message: String) {
            Timber.tag(category.toString()).w(message)
        }

        @JvmStatic
        fun track(category: Any?, message: String) {
            Timber.tag(category.toString()).i(message)
        }

        @JvmStatic
        fun logError(category: Any?, message: String, error: Throwable?) {
            Timber.tag(category.toString()).e(error, message)
        }
    }
}
