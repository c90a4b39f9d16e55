/*
 * Retry button action: it dismisses the dialog first, then asks the reconnect activity to schedule
 * another reconnect check.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseReconnectToWiFiActivity
import com.afollestad.materialdialogs.MaterialDialog

class ReconnectWiFiRetryAction(
    val activity : HomeBaseReconnectToWiFiActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
        activity.scheduleReconnectCheck()
    }
}
