package subscriptions

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2

/** Error handler of the subscription sync streams: logs the error only; nothing is shown to the user. */
object SyncErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Logger2.e(throwable)
}
