/*
 * The fragment's message manager and app activity are read when the task runs, not when it is
 * built.
 */
package messagecenter

import apptentive.com.android.feedback.message.AttachmentDownloadCallback
import apptentive.com.android.feedback.model.Message

/**
 * Marks the attachment as loading, publishes the updated message and starts fetching the
 * attachment from its URL.
 */
class AttachmentUploadTask(
    private val fragment: MessageCenterFragment,
    private val message: Message,
    private val attachment: Message.Attachment,
) : () -> Unit {

    override fun invoke() {
        val manager = fragment.messageManager
        val activity = fragment.presenter.getAppActivity()
        // Attachments are matched by id and flagged in place on the existing objects, which the
        // copy below then reuses. A null attachment list stays null.
        val attachments = message.attachments?.onEach {
            if (it.id == attachment.id) {
                it.isLoading = true
            }
        }
        manager.messageRepository.addOrUpdateMessages(listOf(message.copy(attachments = attachments)))
        // Messages are re-read from the repository, so observers get the stored copy that carries
        // the loading flag.
        manager.messages.value = manager.messageRepository.getAllMessages()
        // A null url is sent as an empty string. The callback gets the same activity, attachment,
        // message and manager so it can finish the update.
        manager.messageCenterService.loadAttachment(
            attachment.url ?: "",
            AttachmentDownloadCallback(activity, attachment, message, manager)
        )
    }

}
