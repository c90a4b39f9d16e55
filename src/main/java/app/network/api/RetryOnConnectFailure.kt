package app.network.api

import dr.h_2
import fr.k_2
import vu.a_2
import java.net.ConnectException

class RetryOnConnectFailure(
    private val retryCounter: RetryCounter
) : k_2<Throwable, h_2<Int>> {
    override fun apply(error: Throwable): h_2<Int> {
        a_2.a.n(error)
        // The counter rises only for ConnectException, before the comparison. With maxRetries = 1,
        // the first ConnectException retries and the second does not.
        return if (error is ConnectException && ++this.retryCounter.attempts <= maxRetries) {
            a_2.a.a("Retry ${this.retryCounter.attempts} of $maxRetries")
            h_2.p(maxRetries)
        } else h_2.g(error)
    }

    companion object {
        private const val maxRetries = 1
    }
}
