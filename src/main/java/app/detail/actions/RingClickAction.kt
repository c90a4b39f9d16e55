/*
 * Handles a tap on the ring icon. If the price plan allows ringing for the device type, it logs
 * the tap and shows the JalnoRioFragment dialog; otherwise it shows the coming-soon dialog.
 */
package app.detail.actions

import android.view.View
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import dialogs.ComingSoonDialog
import jalnorio.JalnoRioFragment

class RingClickAction(val activity: DeviceDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val state = activity.viewModel
        val devData = activity.device
        // blockingGet waits on the calling thread for the plan check; when ringing is not allowed,
        // no analytics event is logged.
        val tracker = state.pricePlanService.allowsRing(devData.type).blockingGet()
        if (tracker) {
            timber.log.Timber.d("RING")
            activity.analytics.track("RingIcon")
            val dialog = JalnoRioFragment()
            dialog.show(activity.supportFragmentManager, JalnoRioFragment.TAG)
        } else {
            ComingSoonDialog.show(activity, false)
        }
    }
}
