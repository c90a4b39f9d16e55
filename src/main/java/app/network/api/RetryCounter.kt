package app.network.api

import io.reactivex.rxjava3.core.Flowable as h_2
import io.reactivex.rxjava3.functions.Function as k_2

class RetryCounter : k_2<h_2<Throwable>, h_2<Int>> {
    /**
     * Incremented by RetryOnConnectFailure and never reset, so an instance bounds retries once.
     */
    var attempts = 0
    override fun apply(errors: h_2<Throwable>): h_2<Int> {
        return errors.flatMap(RetryOnConnectFailure(this))
    }
}
