/*
 * Applies a successful toggle result: it logs OffTimeEnabled or OffTimeDisabled by the flag,
 * submits the new list to the adapter and creates the VPN delay snackbar anchored at
 * snackbarAnchor.
 */
package app.offtime

import app.device.SnackbarUtils
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimesActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime
import io.reactivex.rxjava3.functions.Consumer

class OffTimeListUpdater(private val activity: OffTimesActivity, private val enabled: Boolean) :
  Consumer<List<ExistingOffTime>> {
  override fun accept(it: List<ExistingOffTime>) {
    activity.analytics.logEvent(
      if (enabled)
        "OffTimeEnabled"
      else
        "OffTimeDisabled"
    )
    // Replaces the adapter's whole list with the reloaded one.
    activity.offTimesAdapter.submitList(it)
    SnackbarUtils.createSnackbar(
      activity.binding.root,
      activity.getString(R.string.vpn_delay_snackbar),
      anchorId = activity.binding.snackbarAnchor.id
    )
  }
}
