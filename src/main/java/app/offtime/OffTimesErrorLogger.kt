/*
 * Logs any stream error through Timber at error level.
 */
package app.offtime

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object OffTimesErrorLogger : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    Timber.e(t)
  }
}
