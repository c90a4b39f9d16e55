/*
 * Builds message-channel notifications for incoming text or voice messages from a peer device.
 * setNotification must run first, because getTag and build2 both read the stored Message. build2
 * creates a back-stack intent into the messaging screen for that peer. For text it lists every
 * unread text line from the peer; for voice it sets a title naming the device. The companion tag
 * factory lets a peer's tag be built without an instance.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import android.content.Intent
import app.device.EmojiMapper
import app.resources4.BaseApplication
import app.resources4.DrawableRes
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.messaging.MessagingManagementActivity
import com.dallenia.safepath.family.core.data.model.Message
import com.dallenia.safepath.family.core.data.model.PayloadType
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel
import androidx.core.app.TaskStackBuilder
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationCompat.InboxStyle
import android.app.PendingIntent

class MessageNotification(
    context: Context,
) : BaseNotification(context, NotificationBarChannel.MESSAGE_CHANNEL) {

    /**
     * All text messages from one peer share the tag "MessageTagFactory" + udid, so a new text
     * replaces the previous notification. Other payload types append payloadDataId, which gives
     * each one its own notification.
     */
    override fun getTag(): String
        = if (newMessage.type == PayloadType.Text) {
            tagFactory.buildTag(device.udid)
        } else {
            tagFactory.buildTag(device.udid + newMessage.payloadDataId)
        }

    /**
     * Both values are resolved at construction from BaseApplication.instance, so the application
     * component must already exist.
     */
    private val appComponent = BaseApplication.instance.component
    private val messageService = appComponent.messagesService

    private lateinit var newMessage: Message

    override fun build2(): Notification? {
        // One action tag per sender. Its hash is the PendingIntent request code, and with
        // FLAG_UPDATE_CURRENT a newer message from the same sender updates the existing intent's
        // extras. The tag also serves as the sort key.
        val actionTag = "com.safepath.MESSAGE_${newMessage.from}"

        val intent = Intent(context, MessagingManagementActivity::class.java).apply {
            putExtra("EXTRA_DEVICE_UDID", newMessage.from)
        }

        val taskStackBuilder = TaskStackBuilder.create(context).apply {
            addNextIntentWithParentStack(intent)
            // The second intent of the back stack gets the peer UDID as well
            editIntentAt(1)?.apply {
                putExtra("EXTRA_DEVICE_UDID", newMessage.from)
            }
        }

        val pendingIntent = taskStackBuilder.getPendingIntent(actionTag.hashCode(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        builder.apply {
            when (newMessage.type) {
                PayloadType.Text -> {
                    val multipleStyle = InboxStyle()
                    // blockingGet blocks the calling thread until the unread text messages are
                    // loaded. Messages with a null payload add no line.
                    val messages = (
                        messageService.getUnreadMessages(newMessage.from, PayloadType.Text)
                            .blockingGet()
                    ).toList()

                    for (mes in messages) {
                        mes.payload?.also { line ->
                            multipleStyle.addLine(line)
                        }
                    }
                    setStyle(multipleStyle)
                    // The collapsed text shows only the newest message, with emoticons replaced.
                    setContentText(EmojiMapper.replaceEmoticons(newMessage.payload))
                }
                PayloadType.Voice -> {
                    setContentTitle(
                        context.resources.getString(
                            StringIds.voice_message_notification_title,
                            device.name,
                        ),
                    )
                }
                else -> {
                    // Unsupported types get no style, text or title, but the notification is still
                    // built with icon, picture and intent.
                    timber.log.Timber.d("Unsupported message type: ${newMessage.type}")
                }
            }
            setSmallIcon(DrawableRes.ic_detail_message)
            setLargeIcon(deviceImage)
            setSortKey(actionTag)
            setContentIntent(pendingIntent)
        }
        return builder.build()
    }

    override fun setNotification(
        notification: com.dallenia.safepath.family.core.data.model.notification.Notification<*>,
    ): BaseNotification {
        // This is an unchecked cast; a payload that is not a Message throws ClassCastException
        // here.
        newMessage = notification.data as Message

        super.setNotification(notification)
        return this
    }

    override fun toWear(): NotificationWear? = null

    class MessageTagFactory {

        fun buildTag(peerUdid: String) = MessageTagFactory::class.java.simpleName + peerUdid
    }

    companion object {

        val tagFactory = MessageTagFactory()
    }
}
