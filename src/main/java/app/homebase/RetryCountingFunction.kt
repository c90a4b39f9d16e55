package app.homebase

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the error stream into delayed retries,
 * counting each attempt.
 */
class RetryCountingFunction : Function<Flowable<Throwable>, org.reactivestreams.Publisher<Any>> {
    // Number of retries made so far
    var retryCount = 0

    override fun apply(t: Flowable<Throwable>): org.reactivestreams.Publisher<Any> {
        val observable = t
        // Every delay function shares this instance, so retryCount is never reset between errors.
        @Suppress("UNCHECKED_CAST")
        return observable.flatMap(RetryDelayFunction(this) as Function<Throwable, org.reactivestreams.Publisher<Any>>)
    }
}
