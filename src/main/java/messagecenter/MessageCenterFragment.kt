package messagecenter

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apptentive.com.android.feedback.dependencyprovider.MessageCenterModelFactory
import apptentive.com.android.feedback.engagement.EngagementContext
import apptentive.com.android.feedback.engagement.EngagementContextFactory
import apptentive.com.android.feedback.message.MessageManager
import apptentive.com.android.feedback.message.MessageManagerFactory
import apptentive.com.android.feedback.model.Message
import apptentive.com.android.feedback.model.MessageCenterModel
import apptentive.com.android.feedback.model.Person
import core.ProviderRegistry
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The Message Center screen's state: the conversation's messages as the list shows them, the
 * avatar and the profile form. Its dependencies come from the SDK's registry, as for
 * [MessageCenterViewModel]; a missing one fails the view model's creation.
 */
class MessageCenterFragment : ViewModel() {

    /** The engagement context; its activity is the one attachments are stored for. */
    val presenter: EngagementContext = registered(EngagementContextFactory::class.java).engagementContext()
    val messageManager: MessageManager = registered(MessageManagerFactory::class.java).messageManager()
    val messageCenterModel: MessageCenterModel = registered(MessageCenterModelFactory::class.java).messageCenterModel()

    /** The latest messages the manager published. */
    var messages: List<Message> = emptyList()
        private set

    /** The list the screen shows, rebuilt from [messages]. */
    val messageListState = MutableLiveData<List<Message>>()

    val avatarBitmap = MutableLiveData<Bitmap>()

    /** Set while an avatar download runs, so a second one is not started. */
    @Volatile
    var isAvatarLoading = false

    /** True when the model asks for (or requires) the sender's profile: the name goes with the message. */
    @JvmField
    val showProfile: Boolean =
        messageCenterModel.profile?.request == true || messageCenterModel.profile?.require == true

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val messagesObserver: (List<Message>) -> Unit = {
        messages = it
        MessageCenterRefresher(this).invoke()
    }

    init {
        messageManager.messages.observe(messagesObserver)
    }

    override fun onCleared() {
        messageManager.messages.removeObserver(messagesObserver)
        executor.shutdown()
    }

    /** The messages in the order they were written (oldest first). */
    fun buildMessageList(): List<Message> = messages.sortedBy { it.createdAt }

    /**
     * Stores an outgoing message and republishes the list. A blank text sends nothing. With a
     * name (profile shown), the person is updated with that name and the selected profile id.
     */
    fun sendMessage(text: String, name: String?, profileId: String?) {
        if (text.isBlank()) return
        if (name != null) {
            val person = messageManager.personState.value
            messageManager.personState.value = Person(id = profileId ?: person?.id, email = person?.email, name = name)
        }
        val message = Message(nonce = UUID.randomUUID().toString(), body = text.trim(), inbound = true)
        messageManager.messageRepository.addOrUpdateMessages(listOf(message))
        messageManager.messages.value = messageManager.messageRepository.getAllMessages()
    }

    /** Fetches the avatar at url in the background unless a fetch is already running. */
    fun loadAvatar(url: String) {
        if (isAvatarLoading) return
        isAvatarLoading = true
        executor.execute { AvatarLoader(url, this).invoke() }
    }

    /** Starts downloading the attachment of message; the list shows it as loading meanwhile. */
    fun downloadAttachment(message: Message, attachment: Message.Attachment) {
        AttachmentUploadTask(this, message, attachment).invoke()
    }

    /** Deletes the attachment's cached file. */
    fun removeAttachment(attachment: Message.Attachment) {
        executor.execute { AttachmentFileCleaner(attachment).invoke() }
    }

    private fun <T> registered(type: Class<T>): T {
        val provider = ProviderRegistry.providers[type]
            ?: throw IllegalArgumentException("Provider is not registered: $type")
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }
}

/** Publishes value from any thread. */
fun <T> MutableLiveData<T>.updateValue(value: T) = postValue(value)
