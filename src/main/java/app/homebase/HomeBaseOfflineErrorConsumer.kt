/*
 * Logs the error when the Home Base device can't be retrieved for the offline screen, then closes
 * that screen.
 */
package app.homebase

import timber.log.Timber
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseOfflineActivity
import io.reactivex.rxjava3.functions.Consumer

class HomeBaseOfflineErrorConsumer(
  private val activity: HomeBaseOfflineActivity
): Consumer<Any> {
  override fun accept(it: Any) {
    Timber.e(it as Throwable, "Failed to retrieve Home Base device.")
    activity.finish()
  }
}
