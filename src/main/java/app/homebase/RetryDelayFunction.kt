package app.homebase

import dr.h_2
import fr.k_2
import java.util.concurrent.TimeUnit
import vu.a_2

/**
 * Waits a second before the next attempt, or emits
 * the error once more than 5 retries have been made.
 */
class RetryDelayFunction(
    val owner: RetryCountingFunction
) : k_2<Any, Any> {
    override fun apply(t: Any) : Any {
        val throwable = t as Throwable
        a_2.a.n(throwable)
        // Pre-increment: retries 1 to 5 each wait one second and the sixth error is emitted, since
        // retryCount lives on the owner.
        return if (++owner.retryCount <= 5) {
            a_2.a.a("Retry ${owner.retryCount}")
            h_2.B(1L, TimeUnit.SECONDS)
        } else {
            h_2.g<Long>(throwable)
        }
    }
}
