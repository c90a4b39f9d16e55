/*
 * Handles one error in a retry sequence: it logs the error, bumps the shared counter, and then
 * either waits one second before resubscribing or passes the error on. With RETRY_ATTEMPTS at 5,
 * failures one to five retry and the sixth ends the stream.
 */
package app.firmware

import java.util.concurrent.TimeUnit

class RetryOnError(private val retryCounter: RetryErrors) : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Flowable<Long>> {
    public override fun apply(error: Throwable): io.reactivex.rxjava3.core.Flowable<Long> {
        timber.log.Timber.w(error)
        retryCounter.attempts++
        return if (retryCounter.attempts <= RetryErrors.RETRY_ATTEMPTS) {
            timber.log.Timber.d("Retry " + retryCounter.attempts)
            io.reactivex.rxjava3.core.Flowable.timer(1, TimeUnit.SECONDS)
        } else io.reactivex.rxjava3.core.Flowable.error(error)
    }
}
