package app.talvario

import android.content.Intent
import com.talvario.sdk.ServiceNotificationReceiver
import com.talvario.sdk.types.ServiceNotificationType
import com.dallenia.safepath.family.core.activity.main.MainActivity

/**
 * Gives the SDK the intent that starts [MainActivity]; supplies no custom notification descriptions.
 */
class AnomalyReceiver : ServiceNotificationReceiver() {

    override fun getStartMainActivityIntent() = Intent(context, MainActivity::class.java)

    /**
     * Returns null for every notification type and id, so no custom description is supplied.
     */
    override fun getDescription(type: ServiceNotificationType, notificationId: Int?) = null

}
