/*
 * Posts parental-control channel notifications whose tag the caller sets through the public `tag`
 * field. Building adds nothing, so the caller must fill the shared builder beforehand.
 */
package app.notifications

import android.content.Context
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

class ParentalControlNotification(context: Context) : BaseNotification(
    context,
    NotificationBarChannel.PARENTAL_CONTROLS_CHANNEL,
) {

    @JvmField var tag: String? = null

    override fun getTag(): String? = tag

    override fun build2() = builder.build()

    override fun toWear(): NotificationWear? = null
}
