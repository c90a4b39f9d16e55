/*
 * Builds an alerts-channel notification when an emergency call starts or ends on a family member's
 * device. setNotification must run first to store the typed EmergencyCall. build2 then reports the
 * received event, gives up if there is no profile picture, and otherwise fills the builder with
 * icon, text and an open intent carrying an "opened" event name. For a started call it can add
 * call and SMS buttons.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import app.device.TelephonyUtils
import app.resources4.DrawableRes
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.notification.EmergencyCall
import com.dallenia.safepath.family.core.data.model.notification.EmergencyCallAction
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel
import java.util.UUID

class EmergencyCallNotification(
    context: Context,
) : BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {

    /**
     * A fresh random UUID per instance means no two emergency notifications share a tag, so each
     * one is posted separately.
     */
    private val uuidTag: String = UUID.randomUUID().toString()
    override fun getTag(): String = uuidTag

    /**
     * This is assigned only by setNotification; reading it in build2 before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emergencyCall: EmergencyCall

    override fun build2(): Notification? {
        // The received-event name is passed to addressService.notifyFailure before the image
        // check, so it is reported even when build2 returns null.
        addressService.notifyFailure(
            when (emergencyCall.action) {
                EmergencyCallAction.Add -> "FamilyAlertERNotificationReceived"
                EmergencyCallAction.Delete -> "FamilyAlertERDISNotificationReceived"
            },
        )

        // Without a profile picture no notification is built and the caller gets null.
        if (profileImage == null) return null

        builder.apply {
            setSmallIcon(DrawableRes.ic_notification_911_call)
            setLargeIcon(profileImage)
            addResolvedText()
            setContentIntent(createBuilder().apply {
                addAnalyticsEvent(
                    when (emergencyCall.action) {
                        EmergencyCallAction.Add -> "FamilyAlertERNotificationOpened"
                        EmergencyCallAction.Delete -> "FamilyAlertERDISNotificationOpened"
                    },
                )
            }.buildPendingIntent())
        }

        val smartPhone = device.getData(SmartPhoneData::class.java)
        // The local copy shadows the lateinit property for the condition below.
        val emergencyCall = emergencyCall

        // Call and SMS buttons need all of these: a started call, telephony on this phone, a
        // smartphone target with telephony, a profile other than the viewer, and some known
        // number. A Delete action therefore never gets buttons.
        if (emergencyCall.action == EmergencyCallAction.Add &&
            TelephonyUtils.hasTelephony(context) &&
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

    override fun setNotification(
        notification: com.dallenia.safepath.family.core.data.model.notification.Notification<*>,
    ): BaseNotification {
        emergencyCall =
            com.dallenia.safepath.family.core.data.model.notification.Notification<EmergencyCall>(notification).data

        super.setNotification(notification)
        return this
    }

    override fun toWear(): NotificationWear? = null
}
