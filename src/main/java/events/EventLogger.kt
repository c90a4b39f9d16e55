package events

import app.events.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts a status message (e.g. "FIRMWARE_UPGRADE_STARTED") on the given EventBus; subscribers
 * receive it as an app.events.BaseEvent whose message is that text.
 */
object EventLogger {
    @JvmStatic
    fun logEvent(message: String, eventBus: EventBus) {
        eventBus.post(MessageEvent(message))
    }
}
