/*
 * Handles a failed Wi-Fi list load by logging the error and switching the choose-Wi-Fi screen to
 * its empty state.
 */
package app.homebase

import timber.log.Timber
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseChooseWiFiActivity
import io.reactivex.rxjava3.functions.Consumer

class ChooseWifiErrorConsumer(
  private val activity: HomeBaseChooseWiFiActivity
): Consumer<Any> {
  override fun accept(t: Any) {
    Timber.e(t as Throwable)
    activity.showEmptyState()
  }
}
