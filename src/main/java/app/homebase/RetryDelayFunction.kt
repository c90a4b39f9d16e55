package app.homebase

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Waits a second before the next attempt, or emits
 * the error once more than 5 retries have been made.
 */
class RetryDelayFunction(
    val owner: RetryCountingFunction
) : Function<Any, Any> {
    override fun apply(t: Any) : Any {
        val throwable = t as Throwable
        Timber.w(throwable)
        // Pre-increment: retries 1 to 5 each wait one second and the sixth error is emitted, since
        // retryCount lives on the owner.
        return if (++owner.retryCount <= 5) {
            Timber.d("Retry ${owner.retryCount}")
            Flowable.timer(1L, TimeUnit.SECONDS)
        } else {
            Flowable.error<Long>(throwable)
        }
    }
}
