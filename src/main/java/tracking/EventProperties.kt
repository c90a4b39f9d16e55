package tracking

import analytics.AnalyticsEvent2

/** The properties sent with an analytics event: the app's property bag. */
typealias EventProperties = AnalyticsEvent2

/** An empty property bag with room for the usual 13 properties. */
fun EventProperties(): EventProperties = AnalyticsEvent2(13)
