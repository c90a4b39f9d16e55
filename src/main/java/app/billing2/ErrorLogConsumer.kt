package app.billing2

import logging.Logger2
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    /**
     * Logs the error only; the stream is not retried.
     */
    override fun accept(throwable: Throwable) = Logger2.e(throwable)
}
