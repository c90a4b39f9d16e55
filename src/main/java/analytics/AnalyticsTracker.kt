package analytics

/**
 * Process-wide analytics state set at start: the session and event trackers, the events queued
 * before they exist, and the app's last update time.
 */
object AnalyticsTracker {

    @JvmStatic
    var sessionTracker: SessionTracker? = null

    @JvmStatic
    var eventTracker: EventTracker? = null

    @JvmStatic
    var pending: ArrayList<String>? = null

    @JvmStatic
    var lastUpdateTime: Long = 0L
}
