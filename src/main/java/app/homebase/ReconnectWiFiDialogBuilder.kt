/*
 * Configures a reconnect-to-WiFi dialog: Retry schedules another reconnect check, Go back returns
 * to the Home Base introduction, and dismissal is also reported through DismissDispatcher.
 */
package app.homebase

import app.changepassword.DismissDispatcher
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseReconnectToWiFiActivity
import com.afollestad.materialdialogs.MaterialDialog

class ReconnectWiFiDialogBuilder(
    val activity : HomeBaseReconnectToWiFiActivity
) : (MaterialDialog) -> MaterialDialog {
    override fun invoke(it: MaterialDialog): MaterialDialog =
        it.apply {
            // Non-cancelable, so back presses and outside taps do not close it and the user has to
            // pick a button.
            cancelable(false)
            title(StringIds.home_base_reconnect_to_wifi_popup_title)
            positiveButton(StringIds.home_base_reconnect_to_wifi_popup_retry, click = ReconnectWiFiRetryAction(activity))
            negativeButton(StringIds.home_base_reconnect_to_wifi_popup_go_back, click = ReconnectWiFiGoBackAction(activity))
            setOnDismissListener(DismissDispatcher(activity, 1))
        }
}
