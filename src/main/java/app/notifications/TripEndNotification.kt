/*
 * Builds the trip-end alert, which opens that trip's details. setNotification must run first,
 * because the lateinit tripEnd supplies both the event id in the details intent and the tag from
 * getTag(). The tap intent places TripDetailsActivity on top of the main and profile-details
 * entries added through NotificationIntentBuilder.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import android.content.Intent

import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity
import com.dallenia.safepath.family.core.data.model.notification.Notification as NotificationModel
import com.dallenia.safepath.family.core.data.model.notification.TripEnd
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

import res.R

class TripEndNotification(context: Context) :
    BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {
    /**
     * Reading it before setNotification throws UninitializedPropertyAccessException, and that
     * includes calls to getTag().
     */
    private lateinit var tripEnd: TripEnd

    override fun setNotification(notification: NotificationModel<*>): BaseNotification {
        tripEnd = NotificationModel<TripEnd>(notification).data

        super.setNotification(notification)
        return this
    }

    public override fun build2(): Notification {
        builder.setSmallIcon(R.drawable.ic_notification_service_on)

        val intentBuilder = NotificationIntentBuilder(context)
        intentBuilder.addMainActivity(false, false)
        intentBuilder.addProfileDetails(profile.id)

        val intent = Intent(intentBuilder.context, TripDetailsActivity::class.java).also {
            it.putExtra("EXTRA_PROFILE_ID", profile.id)
            it.putExtra("EXTRA_COMING_FROM_NOTIFICATION", true)
            val familyEventId = tripEnd.eventId
            it.putExtra("EXTRA_FAMILY_EVENT_ID", familyEventId)
        }
        // The intent goes onto the builder's task stack before buildPendingIntent() turns the stack into the
        // content intent.
        intentBuilder.taskStackBuilder.addNextIntent(intent)

        builder.setContentIntent(intentBuilder.buildPendingIntent())

        addResolvedText()
        builder.setLocalOnly(true)

        val bitmap = getProfileBitmap(profile)
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
        }

        return builder.build()
    }

    public override fun toWear(): NotificationWear? = null

    /**
     * Tagged by the event id, so different trip ends get different tags; for example, event 42
     * gives the tag "42".
     */
    override fun getTag(): String = tripEnd.eventId.toString()
}
