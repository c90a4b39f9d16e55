/*
 * Rx error consumer that logs every throwable it receives through Timber.
 */
package app.profile.settings

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    Timber.e(t)
  }
}
