package messaging

import listeners.ListenerManager

/**
 * The in-app messaging component; listeners registered here are told of message clicks.
 */
class InAppMessages {
    val listenerManager = ListenerManager()
}
