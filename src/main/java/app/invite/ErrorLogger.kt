package app.invite

import functions.Consumer2
import logging.Logger2

/**
 * Shared handler that only logs the error. Nothing on screen changes.
 */
object ErrorLogger : Consumer2<Throwable>  {
    override fun accept(e: Throwable) {
        Logger2.logInstance.e(e)
    }
}
