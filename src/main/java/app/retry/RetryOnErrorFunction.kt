package app.retry

import timber.log.Timber

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.min

private const val MAX_VPN_STATE_CHANGE_TIME = 5000L
private const val MAX_RETRY_COUNT = 3
private const val MAX_RETRY_DELAY = 2000L

/**
 * Retries an error after the time still remaining since the last VPN state change,
 * or re-emits it once the retries are used up or no time remains.
 */
class RetryOnErrorFunction<T, R>(
    val factory: RetryCallAdapterFactory,
    val retryState: RetryCallAdapterFactory.RetryCallAdapter.RetryWhenFunction
) : Function<T, R> {
    override fun apply(throwable: T): R {
        val vpnManager = factory.vpnManager.get()
        // A negative elapsed time counts as zero, giving the full 5000 ms delay.
        val elapsed = (vpnManager.clock.currentUtcMillis() - vpnManager.lastStateChangeTime).takeIf { it >= 0 }
        val delay = (MAX_VPN_STATE_CHANGE_TIME - (elapsed ?: 0L)).takeIf { it >= 0 }
                ?: 0L

        // The postfix increment compares the old count, so counts 0–2 retry. Example: 1200 ms
        // elapsed gives a 3800 delay, waited as 2000 ms.
        if (retryState.retryCount++ < MAX_RETRY_COUNT && delay > 0) {
            Timber.i("Retrying request delay: $delay count: ${retryState.retryCount}")
            return Flowable.timer(min(MAX_RETRY_DELAY, delay), TimeUnit.MILLISECONDS) as R
        }

        return Flowable.error<Long>(throwable as Throwable) as R
    }
}
