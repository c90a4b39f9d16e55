package app.zensalor.click

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2 as AppLogger

/**
 * Logs failures building the assigned-profiles summary; the label keeps its text.
 */
object ThrowableLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppLogger.error(throwable)
    }
}
