package app.firmware

import java.util.concurrent.TimeUnit

/**
 * The counter lives in RetryErrors, so with RETRY_ATTEMPTS at 5 the sixth error takes the other
 * branch.
 */
class RetryOnError(private val retryCounter: RetryErrors) : fr.k_2<Throwable, dr.h_2<Long>> {
    public override fun apply(error: Throwable): dr.h_2<Long> {
        vu.a_2.a.n(error)
        retryCounter.attempts++
        return if (retryCounter.attempts <= RetryErrors.RETRY_ATTEMPTS) {
            vu.a_2.a.a("Retry " + retryCounter.attempts)
            dr.h_2.B(1, TimeUnit.SECONDS)
        } else dr.h_2.g(error)
    }
}
