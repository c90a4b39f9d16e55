package listeners

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the listeners told when an in-app message is clicked.
 */
class ListenerManager {

    /** Told with the clicked message's action URL (null when it has none). */
    interface ClickListener {
        fun messageClicked(campaignId: String, actionUrl: String?)
    }

    class ClickListenerEntry(val listener: ClickListener)

    val clickListeners: MutableMap<ClickListener, ClickListenerEntry> = ConcurrentHashMap()

    fun notifyClicked(campaignId: String, actionUrl: String?) {
        clickListeners.values.forEach { it.listener.messageClicked(campaignId, actionUrl) }
    }
}
