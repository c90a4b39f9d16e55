/*
 * Builds the check-in alert for a device together with its wearable copy. setNotification must run
 * before build2, because it stores the CheckInEvent whose location feeds the static map URL.
 * build2 adds call and SMS actions under telephony conditions, a map action, and a big-picture map
 * image when static maps and the family map are both enabled. It waits on the calling thread for
 * that image.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.notification.CheckInEvent
import com.dallenia.safepath.family.core.data.model.notification.Notification as NotificationModel
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

import res.R
import timber.log.Timber
import util.PhoneUtils

import java.util.UUID
import java.util.concurrent.ExecutionException

class CheckInNotification(context: Context) :
    BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {
    /**
     * Kept per instance and only given a picture once the map bitmap has loaded.
     */
    private val bigPictureStyle: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
    /**
     * Generated once per instance, so build2 and toWear() always use the same value.
     */
    private val uniqueId: String = UUID.randomUUID().toString()

    /**
     * Null until setNotification runs; its location, which may itself be null, is passed unchanged
     * to getLocationUrl.
     */
    private var checkInEvent: CheckInEvent? = null

    init {
        this.mapUrlFactory = component.mapUrlFactory()
    }

    override fun setNotification(notification: NotificationModel<*>): BaseNotification {
        checkInEvent = NotificationModel<CheckInEvent>(notification).data

        super.setNotification(notification)
        return this
    }

    /**
     * The "f" prefix keeps this tag distinct from BatteryLowNotification's plain udid tag for the
     * same device.
     */
    public override fun getTag() = "f" + device.udid

    public override fun build2(): Notification {
        if (getProfileImage() != null) {
            builder.setSmallIcon(R.drawable.ic_notification_action_place)
            builder.setLargeIcon(getProfileImage())
            builder.setLocalOnly(true)

            // Call and SMS actions need telephony on this phone, a smartphone target whose data
            // reports telephony, and a device udid that differs from ownUdid.
            if (PhoneUtils.hasTelephony(context) && device.type == DeviceType.SmartPhone) {
                val smartPhoneData = device.getData(
                    SmartPhoneData::class.java
                )
                if (smartPhoneData.isHasTelephony && ownUdid != device.udid) {
                    builder.addAction(NotificationIntents.createCallAction(context, device, profile))
                    builder.addAction(NotificationIntents.createSmsAction(context, device, profile))
                }
            }

            // The same dismissal id is sent to the wearable with toWear()
            val extender = NotificationCompat.WearableExtender().setDismissalId(uniqueId)
            extender.extend(builder)

            if (settings.isStaticMapEnabled()) {
                if (currentProfile?.data?.isFamilyMapEnabled == true) {
                    val locationUrl = getLocationUrl(checkInEvent?.location)
                    // submit() starts the map load in the background. The map action is added
                    // before blocking on the load, so the action is present even if the load
                    // fails.
                    val future = requestManager
                        .asBitmap()
                        .load(locationUrl)
                        .submit()
                    val mapIntent = getIntentBuilder().buildPendingIntent()
                    builder.addAction(
                        NotificationCompat.Action(
                            R.drawable.ic_notification_action_place,
                            context.getString(R.string.notification_action_map),
                            mapIntent
                        )
                    )
                    try {
                        // Blocks the calling thread until the bitmap arrives. On interruption or a
                        // load failure the error is logged and the notification is built without
                        // the big picture.
                        val bitmap = future.get()
                        bigPictureStyle.bigPicture(bitmap)
                        builder.setStyle(bigPictureStyle)
                    } catch (e: InterruptedException) {
                        Timber.e(e)
                    } catch (e: ExecutionException) {
                        Timber.e(e)
                    }
                }
            }

            return builder.build()
        }
        return builder.build()
    }

    /**
     * Carries the title, body and tag to the wearable, with the check-in type key and the alerts
     * channel.
     */
    public override fun toWear(): NotificationWear = NotificationWear(
        com.bumptech.glide.WearSync.timestamp(),
        notification.title,
        notification.body,
        getTag(),
        wearDevice,
        "NOTIFICATION_CHECK_IN",
        NotificationBarChannel.ALERTS_CHANNEL,
        uniqueId
    )
}
