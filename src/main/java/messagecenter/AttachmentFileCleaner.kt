/*
 * Task that, when invoked, deletes the file at the attachment's localFilePath through FileUtil.
 */
package messagecenter

import apptentive.com.android.feedback.model.Message
import storage.FileUtil

class AttachmentFileCleaner(
    private val attachment: Message.Attachment,
) : () -> Unit {

    override fun invoke() {
        FileUtil.deleteFile(attachment.localFilePath)
    }

}
