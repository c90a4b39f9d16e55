package app.minovik

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/**
 * A failed plan check is only logged, and no screen opens.
 */
object ZensaLorErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.e(t)
    }
}
