package accountsettings

import com.dallenia.safepath.family.core.activity.settings.PushNotificationSettingsActivity
import io.reactivex.rxjava3.functions.Action

/**
 * Runs when a settings request ends, however it ends. Kind 0: the push notification settings
 * screen hides the loading indicator it showed on subscribe.
 */
class SettingRequestAction(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> (target as PushNotificationSettingsActivity).setLoadingVisible(false, null)
            else -> throw IllegalArgumentException("Unknown request action kind $kind")
        }
    }
}
