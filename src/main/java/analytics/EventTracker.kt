package analytics

import android.content.Context

/**
 * Records analytics events by name, in the order they were sent, with the time each was sent.
 */
class EventTracker(context: Context) {

    val context: Context = context.applicationContext ?: context

    class Event(val name: String, val time: Long)

    private val events = ArrayList<Event>()

    @Synchronized
    fun track(name: String) {
        events.add(Event(name, System.currentTimeMillis()))
    }

    @Synchronized
    fun events(): List<Event> = ArrayList(events)
}
