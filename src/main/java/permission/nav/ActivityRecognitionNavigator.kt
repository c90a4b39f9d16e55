/*
 * Turns the two activity-recognition destinations into activity launches. destinations tells the
 * registry which classes this navigator handles. navigate builds an Intent for the matching one
 * and passes it to the Navigator. A null or unrelated destination leaves intent null, so nothing
 * starts.
 */
package permission.nav

import android.content.Context
import android.content.Intent
import com.dallenia.safepath.family.core.activity.permission.ActivityRecognitionPermissionActivity
import com.dallenia.safepath.family.core.activity.permission.ActivityRecognitionSettingsPermissionActivity
import navigation.Destination
import navigation.NavigationRegistry
import navigation.Navigator

class ActivityRecognitionNavigator : NavigationRegistry {

    override fun destinations() = setOf(
        ActivityRecognitionPermissionDestination::class.java,
        ActivityRecognitionSettingsDestination::class.java,
    )

    override fun navigate(
        navigator: Navigator,
        context: Context,
        destination: Destination<*>?,
    ) {
        val intent: Intent? = when (destination) {
            is ActivityRecognitionPermissionDestination -> Intent(context, ActivityRecognitionPermissionActivity::class.java)
            is ActivityRecognitionSettingsDestination -> {
                // Copied into the extra under a fixed key. Args defaults it to true.
                val fromTamperedPermissions: Boolean = destination.args.fromTamperedPermissions
                Intent(context, ActivityRecognitionSettingsPermissionActivity::class.java).apply { putExtra("EXTRA_FROM_TAMPERED_PERMISSIONS", fromTamperedPermissions) }
            }

            else -> null
        }

        // The third argument is passed as null.
        if (intent != null) navigator.startActivity(context, intent, null)
    }
}
