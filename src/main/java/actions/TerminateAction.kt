package actions

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseEnterWiFiPasswordActivity
import io.reactivex.rxjava3.functions.Action

/**
 * Hides the loading state when a screen's request ends, whether it succeeded or failed. The kind
 * tells the request it ends; 11 is the Wi-Fi pairing of the home base started from the password
 * screen (app.ui.clicks.ClickDispatcher case 10).
 */
class TerminateAction(
    private val activity: HomeBaseEnterWiFiPasswordActivity,
    private val kind: Int
) : Action {

    override fun run() {
        activity.setLoadingVisible(false, null)
    }
}
