/*
 * Retry policy for retryWhen: every error goes through RetryOnError, which shares this object's
 * attempts counter. Nothing resets the counter, so each retry session needs a new instance.
 */
package app.firmware

class RetryErrors : io.reactivex.rxjava3.functions.Function<io.reactivex.rxjava3.core.Flowable<Throwable>, org.reactivestreams.Publisher<Long>> {
    var attempts: Int = 0

    public override fun apply(errorStream: io.reactivex.rxjava3.core.Flowable<Throwable>): org.reactivestreams.Publisher<Long> {
        return errorStream.flatMap(RetryOnError(this))
    }

    companion object {
        const val RETRY_ATTEMPTS: Int = 5
    }
}
