package app.family.core.shared.main.util

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Access to the system notification manager. */
object NotificationManagers {

    @JvmStatic
    fun get(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)
}
