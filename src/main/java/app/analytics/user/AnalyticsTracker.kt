/*
 * Sets, loads and removes named analytics properties, then flushes them through one tracker.
 */
package app.analytics.user

import analytics.AnalyticsEvent2 as IntProperty

interface AnalyticsTracker {
    fun setProperty(name: String, value: String?)

    fun loadProperty(name: String, event: IntProperty?)

    fun removeProperty(name: String)

    fun flush()
}
