package app.offtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimesActivity
import er.c_2
import fr.e_2

/**
 * Shows the loading indicator each time accept runs; the argument itself is never read.
 */
class OffTimeCompletionConsumer(private val activity: OffTimesActivity) :
  e_2<c_2> {
  override fun accept(disposable: c_2) {
    activity.setLoadingVisible(true, null)
  }
}
