// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the Message Center state: the stored messages, the person, and the service that downloads
// attachments. Observable values call their observers with each new value.
package apptentive.com.android.feedback.message

import apptentive.com.android.feedback.model.Message
import apptentive.com.android.feedback.model.Person

class ObservableValue<T>(initial: T) {
    private val observers = mutableListOf<(T) -> Unit>()

    var value: T = initial
        set(newValue) {
            field = newValue
            observers.toList().forEach { it(newValue) }
        }

    fun observe(observer: (T) -> Unit) {
        observers.add(observer)
        observer(value)
    }

    fun removeObserver(observer: (T) -> Unit) {
        observers.remove(observer)
    }
}

/** Messages by nonce, in the order they were first stored. */
class MessageRepository {
    private val messages = linkedMapOf<String, Message>()

    @Synchronized
    fun addOrUpdateMessages(updates: List<Message>) {
        updates.forEach { messages[it.nonce] = it }
    }

    @Synchronized
    fun getAllMessages(): List<Message> = messages.values.toList()
}

interface MessageCenterService {
    /** Downloads the attachment at the URL and hands the bytes (or the failure) to the callback. */
    fun loadAttachment(remoteUrl: String, callback: (Result<ByteArray>) -> Unit)
}

class MessageManager(
    val messageCenterService: MessageCenterService,
    val messageRepository: MessageRepository = MessageRepository(),
) {
    val messages = ObservableValue(messageRepository.getAllMessages())
    val personState = ObservableValue<Person?>(null)
}

interface MessageManagerFactory {
    fun messageManager(): MessageManager
}
