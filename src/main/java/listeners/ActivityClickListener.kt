package listeners

import android.view.View
import app.navigation4.DeleteLocationDataRoute
import com.dallenia.safepath.family.core.activity.settings.PrivacySettingActivity

/**
 * The privacy settings row that deletes the family's location data: logs the button, then opens
 * the delete-location-data screen through the app's navigator.
 */
class ActivityClickListener(private val activity: PrivacySettingActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.analytics.logEvent("DeleteLocationDataBtn")
        activity.launchCommand(DeleteLocationDataRoute())
    }
}
