// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// events and the context that engages them (records them and runs the interactions they trigger).
package apptentive.com.android.feedback.engagement

import android.app.Activity

/** An event, named as vendor#interaction#name, e.g. com.apptentive#MessageCenter#launch. */
data class Event(val vendor: String, val interaction: String, val name: String) {
    val fullName: String get() = "##"

    override fun toString(): String = fullName
}

interface EngagementContext {
    fun getAppActivity(): Activity

    fun engage(event: Event, interactionId: String? = null, data: Map<String, Any?>? = null)
}

interface EngagementContextFactory {
    fun engagementContext(): EngagementContext
}
