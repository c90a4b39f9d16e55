/*
 * Builds an alerts-channel notification for an SOS raised on a family member's device.
 * setNotification must run first to store the typed Sos event. build2 works only when a profile
 * picture exists. It starts address resolution for the SOS location, then adds icons, resolved
 * text and an open intent. Admin viewers get a clear-SOS button sent through a broadcast. A
 * phone-capable setup adds call and SMS buttons.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import android.content.Intent
import app.device.TelephonyUtils
import app.resources4.DrawableRes
import app.resources4.StringIds
import com.dallenia.safepath.family.core.broadcast.ClearSosReceiver
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.notification.Sos
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel
import androidx.core.app.NotificationCompat.Action
import java.util.UUID

class SosNotification(context: Context) : BaseNotification(
    context,
    NotificationBarChannel.ALERTS_CHANNEL,
) {

    /**
     * A random tag per instance means each SOS gets its own notification instead of replacing an
     * earlier one.
     */
    private val uuidTag: String = UUID.randomUUID().toString()
    override fun getTag(): String = uuidTag

    /**
     * This is set only in setNotification; build2 before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sosAlertEvent: Sos

    override fun build2(): Notification? {
        // Everything below depends on the profile image; without it build2 returns null.
        profileImage?.also { image ->
            val sosImage = image
            val sosLocation = sosAlertEvent.location
            // The address for the SOS location is resolved before addResolvedText puts the text on
            // the builder.
            resolveAddress(sosLocation)

            builder.setSmallIcon(DrawableRes.ic_notification_service_alert)
            builder.setLargeIcon(sosImage)
            addResolvedText()
            builder.setContentIntent(createBuilder().buildPendingIntent())

            // Only Admin viewers get the clear button. Its broadcast to ClearSosReceiver carries
            // the device udid, this notification's tag and the id 1.
            if (viewer?.type == ProfileType.Admin) {
                val clearSosIntent = Intent(context, ClearSosReceiver::class.java)
                clearSosIntent.putExtra("EXTRA_DEVICE_UDID", device.udid)
                clearSosIntent.putExtra("EXTRA_NOTIFICATION_TAG", tag)
                clearSosIntent.putExtra("EXTRA_NOTIFICATION_ID", 1)

                val broadcast = NotificationIntents.getBroadcastIntent(context, clearSosIntent)
                val action = Action(
                    DrawableRes.ic_alert_sos,
                    context.getString(StringIds.notification_clear_sos),
                    broadcast,
                )

                builder.addAction(action)
            }

            val smartPhone = device.getData(SmartPhoneData::class.java)

            // These are the same button conditions as for emergency calls, minus the action check:
            // telephony on this phone, a smartphone target with telephony, a profile other than
            // the viewer, and a known number.
            if (TelephonyUtils.hasTelephony(context) &&
                device.type == DeviceType.SmartPhone &&
                smartPhone.isHasTelephony &&
                profile.id != viewer.id &&
                (smartPhone.phoneNumber != null || profile.phoneNumber != null)
            ) {
                builder.addAction(NotificationIntents.createCallAction(context, device, profile))
                builder.addAction(NotificationIntents.createSmsAction(context, device, profile))
            }
            return builder.build()
        }
        return null
    }

    override fun setNotification(
        notification: com.dallenia.safepath.family.core.data.model.notification.Notification<*>,
    ): BaseNotification {
        sosAlertEvent =
            com.dallenia.safepath.family.core.data.model.notification.Notification<Sos>(notification).data

        super.setNotification(notification)
        return this
    }

    override fun toWear(): NotificationWear? = null
}
