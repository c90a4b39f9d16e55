package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseReconnectToWiFiActivity
import com.afollestad.materialdialogs.MaterialDialog as d_2

class ReconnectWiFiRetryAction(
    val activity : HomeBaseReconnectToWiFiActivity
) : (d_2) -> Unit {
    /**
     * Dismisses the dialog first, then asks the activity for another reconnect check.
     */
    override fun invoke(it: d_2) {
        it.dismiss()
        activity.scheduleReconnectCheck()
    }
}
