/*
 * Decides per error whether retryWhen resubscribes: emitting an item retries, emitting the error
 * ends the stream.
 */
package app.network.api

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber
import java.net.ConnectException

class RetryOnConnectFailure(
    private val retryCounter: RetryCounter
) : Function<Throwable, Flowable<Int>> {
    override fun apply(error: Throwable): Flowable<Int> {
        Timber.w(error)
        // The && short-circuit increments attempts only for ConnectException; with maxRetries 1
        // the first connect failure retries and the second fails.
        return if (error is ConnectException && ++this.retryCounter.attempts <= maxRetries) {
            Timber.d("Retry ${this.retryCounter.attempts} of $maxRetries")
            // The emitted value only signals a retry; retryWhen ignores it.
            Flowable.just(maxRetries)
        } else Flowable.error(error)
    }

    companion object {
        private const val maxRetries = 1
    }
}
