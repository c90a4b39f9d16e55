/*
 * Builds the system notification for a quest on the alerts channel. setNotification hands the
 * incoming notification to the base class. build2 then adds the resolved text, sets a star small
 * icon and the device image as the large icon, and builds. No wear form is produced, and every
 * instance shares one tag.
 */
package app.notifications

import android.app.Notification
import android.content.Context
import app.resources4.DrawableRes
import com.dallenia.safepath.family.core.data.model.Quest
import com.dallenia.safepath.family.core.data.model.notification.Notification as SafePathNotification
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

class QuestNotificationBuilder(context: Context) : BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {

	override fun setNotification(notification: SafePathNotification<*>): BaseNotification {
		val quest = notification.data as Quest?
		super.setNotification(notification)
		return this
	}

	override fun build2(): Notification {
		addResolvedText()
		with(builder) {
			setSmallIcon(DrawableRes.ic_dialog_rate_star_on)
			setLargeIcon(getDeviceImage())
		}

		return builder.build()

	}

	override fun getTag(): String {
		return QuestNotificationBuilder::class.java.simpleName
	}

	override fun toWear(): NotificationWear? {
		return null
	}

}
