/*
 * Handles a failed off-time toggle: it logs the error, passes its mapped type to the activity, and
 * redraws the toggled row if it is still listed.
 */
package app.offtime

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimesActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class OffTimeErrorHandler(
  private val activity: OffTimesActivity,
  private val offTimeId: String
) : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    Timber.w(it)
    activity.queryWithParams(ErrorMapper.errorTypeOf(it))
    val currentList = activity.offTimesAdapter.currentList
    val item = currentList.firstOrNull {
      it.profileOffTime.id == offTimeId
    }
    // Redraw the item so its switch goes back to the stored state
    item?.let {
      // The position is looked up again in the current list, and the item is found by its off-time
      // id.
      activity.offTimesAdapter.notifyItemChanged(
        activity.offTimesAdapter.currentList.indexOf(it)
      )
    }
  }
}
