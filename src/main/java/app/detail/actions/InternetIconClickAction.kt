/*
 * Handles a tap on the internet icon of the device details screen. It picks one of three outcomes:
 * an upselling flow, a confirmation or direct toggle of internet access, or a dialog for devices
 * without VPN.
 */
package app.detail.actions

import android.view.View
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData

class InternetIconClickAction(val activity: DeviceDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The icon is disabled at once and re-enabled after 1000 ms by ViewActionRunnable kind 0,
        // so repeat taps within that second are ignored.
        view.isEnabled = false
        view.postDelayed(ViewActionRunnable(view, 0), 1000L)
        activity.analytics.track("InternetIcon")
        val state = activity.viewModel
        val devData = activity.device
        // True only for smartphone data where parental control is enabled and not paused by the
        // plan; each blockingGet waits on the calling thread for its result.
        val pauseRestartState = state.let {
            val data = devData.data
            if (data !is SmartPhoneData) return@let false
            state.pricePlanService.isParentalControlEnabled(devData.type).blockingGet() && !state.pricePlanService.isPausedByPlan(devData.type).blockingGet()
        }
        // When that holds, the upselling flow starts and internet access is left unchanged.
        if (pauseRestartState) {
            activity.startActivityByType(StringIds.PauseInternetUpsellingFlow, androidx.core.os.bundleOf("EXTRA_TITLE" to activity.getString(StringIds.upselling_title_no_parental_controls),
                "EXTRA_DESCRIPTION" to activity.getString(StringIds.upselling_description)), -1)
        } else {
            val state2 = activity.viewModel
            val devData2 = activity.device
            val serviceType = devData2.type
            // Profile devices and devices with VPN enabled may toggle internet; every other device
            // gets the no-VPN dialog instead.
            if (serviceType == DeviceType.ProfileDevice || state2.hasVpnEnabled(devData2)) {
                val state3 = activity.viewModel
                val devData3 = activity.device
                // If internet is on, a dialog asks before turning it off; if it is off, it is
                // switched back on directly.
                if (state3.isInternetEnabled(devData3)) {
                    val dialog = TurnOffInternetDialog(activity)
                    activity.showDialog(dialog)
                } else {
                    activity.toggleInternet(true)
                }
            } else {
                activity.showDialog(TurnOffInternetNoVpnDialog)
            }
        }
    }
}
