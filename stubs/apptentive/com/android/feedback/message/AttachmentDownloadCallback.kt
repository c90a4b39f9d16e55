// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// stores a downloaded attachment in the app's cache, records its local path on the message and
// republishes the messages; a failed download only clears the loading flag.
package apptentive.com.android.feedback.message

import android.app.Activity
import apptentive.com.android.feedback.model.Message
import java.io.File

class AttachmentDownloadCallback(
    private val activity: Activity,
    private val attachment: Message.Attachment,
    private val message: Message,
    private val manager: MessageManager,
) : (Result<ByteArray>) -> Unit {
    override fun invoke(result: Result<ByteArray>) {
        result.onSuccess { bytes ->
            val dir = File(activity.cacheDir, "apptentive-attachments").apply { mkdirs() }
            val name = attachment.originalName.ifEmpty { attachment.id ?: System.currentTimeMillis().toString() }
            val file = File(dir, name)
            file.writeBytes(bytes)
            attachment.localFilePath = file.absolutePath
        }
        attachment.isLoading = false
        val attachments = message.attachments?.map { if (it.id == attachment.id) attachment else it }
        manager.messageRepository.addOrUpdateMessages(listOf(message.copy(attachments = attachments)))
        manager.messages.value = manager.messageRepository.getAllMessages()
    }
}
