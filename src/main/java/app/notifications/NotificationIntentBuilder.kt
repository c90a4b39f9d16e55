/*
 * Assembles a task stack of app screens opened from a notification and wraps it in a
 * PendingIntent. Callers chain the add methods in back-stack order, then optionally
 * addAnalyticsEvent, then buildPendingIntent.
 */
package app.notifications

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.dallenia.safepath.family.core.activity.main.MainActivity
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import java.util.Random

class NotificationIntentBuilder(@JvmField val context: Context) {
    @JvmField
    val taskStackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
    /**
     * This is mutable so callers can replace the default immutable, update-current flags before
     * building.
     */
    var pendingIntentFlags: Int = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    fun addMainActivity(
        navigateToMapFragment: Boolean,
        parentalConsentNotification: Boolean
    ): NotificationIntentBuilder {
        val mainActivityIntent = Intent(context, MainActivity::class.java)
        mainActivityIntent.putExtra("EXTRA_NAVIGATE_TO_MAP_FRAGMENT", navigateToMapFragment)
        mainActivityIntent.putExtra("EXTRA_COMING_FROM_NOTIFICATION", true)
        mainActivityIntent.putExtra("EXTRA_PARENTAL_CONSENT_NOTIFICATION", parentalConsentNotification)
        // CLEAR_TASK with NEW_TASK makes the main screen the fresh root of the task.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        taskStackBuilder.addNextIntent(mainActivityIntent)
        return this
    }

    fun addProfileDetails(
        profileId: Long
    ): NotificationIntentBuilder {
        val profileIntent = Intent(context, ProfileDetailsActivity::class.java)
        profileIntent.putExtra("EXTRA_PROFILE_ID", profileId)
        profileIntent.putExtra("EXTRA_COMING_FROM_NOTIFICATION", true)
        taskStackBuilder.addNextIntent(profileIntent)
        return this
    }

    /**
     * It tags only the most recently added intent, so it must be called after the add methods it
     * applies to.
     */
    fun addAnalyticsEvent(analyticsEvent: String): NotificationIntentBuilder {
        val intents = taskStackBuilder.intents
        taskStackBuilder.editIntentAt(intents.size - 1)
            ?.putExtra("EXTRA_NOTIFICATION_OPEN_ANALYTIC_EVENT", analyticsEvent)
        return this
    }

    fun buildPendingIntent(): PendingIntent {
        // A random request code per build keeps separate notifications from sharing one
        // PendingIntent, where FLAG_UPDATE_CURRENT would overwrite each other's extras.
        return taskStackBuilder.getPendingIntent(REQUEST_CODE_GENERATOR.nextInt(), pendingIntentFlags)
    }

    companion object {
        /**
         * A single Random instance is shared by every builder.
         */
        val REQUEST_CODE_GENERATOR = Random()
    }
}
