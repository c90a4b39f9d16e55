/*
 * Logs a failed screen-state load for location alerts with a debug note and the throwable.
 */
package app.minovik

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ScreenStateErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.d("Failed to get screenState for Location Alerts")
        Timber.e(t)
    }
}
