package messaging

import listeners.ListenerManager

/**
 * Stand-in for Firebase In-App Messaging (renamed in the code); it shows no message by itself.
 * The in-app messaging component; listeners registered here are told of message clicks.
 */
class InAppMessages {
    val listenerManager = ListenerManager()
}
