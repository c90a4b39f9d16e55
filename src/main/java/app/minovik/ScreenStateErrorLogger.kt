package app.minovik

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber as Logger

/**
 * Only logs a fixed debug line and then the throwable itself.
 */
object ScreenStateErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.d("Failed to get screenState for Location Alerts")
        Logger.e(t)
    }
}
