package app.network.api

import dr.h_2
import fr.k_2

class RetryCounter : k_2<h_2<Throwable>, h_2<Int>> {
    /**
     * Incremented by RetryOnConnectFailure and never reset, so an instance bounds retries once.
     */
    var attempts = 0
    override fun apply(errors: h_2<Throwable>): h_2<Int> {
        return errors.l(RetryOnConnectFailure(this))
    }
}
