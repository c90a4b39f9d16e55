/*
 * On subscription it receives the Disposable and turns on the activity's loading indicator, with
 * null as the second argument.
 */
package app.offtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimesActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class OffTimeCompletionConsumer(private val activity: OffTimesActivity) :
  Consumer<Disposable> {
  override fun accept(disposable: Disposable) {
    activity.setLoadingVisible(true, null)
  }
}
