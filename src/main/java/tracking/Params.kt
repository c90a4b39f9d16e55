package tracking

import analytics.AnalyticsEvent2

/** The properties sent with an analytics event (the same property bag as [EventProperties]). */
typealias Params = AnalyticsEvent2

/** An empty property bag with room for the usual 13 properties. */
fun Params(): Params = AnalyticsEvent2(13)
