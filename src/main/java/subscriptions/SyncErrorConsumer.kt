package subscriptions

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** Error handler of the subscription sync streams: logs the error only; nothing is shown to the user. */
object SyncErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Timber.e(throwable)
}
