/*
 * Feeds each upstream error to RetryOnConnectFailure, which increments attempts here, so one
 * instance tracks one retrying stream.
 */
package app.network.api

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

class RetryCounter : Function<Flowable<Throwable>, Flowable<Int>> {
    var attempts = 0
    override fun apply(errors: Flowable<Throwable>): Flowable<Int> {
        return errors.flatMap(RetryOnConnectFailure(this))
    }
}
