package app.billing2

import app.logging.Logger2
import app.rx.functions.Consumer2

object ErrorLogConsumer : Consumer2<Throwable> {
    /**
     * Logs the error only; the stream is not retried.
     */
    override fun accept(throwable: Throwable) = Logger2.e(throwable)
}
