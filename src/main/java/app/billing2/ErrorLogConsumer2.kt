package app.billing2

import app.logging.Logger2
import app.rx.functions.Consumer2

object ErrorLogConsumer2 : Consumer2<Throwable> {
    /**
     * Logs the error only; nothing else is done with it.
     */
    override fun accept(throwable: Throwable) = Logger2.e(throwable)
}
