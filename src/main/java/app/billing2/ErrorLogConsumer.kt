/*
 * Rx error consumer that logs each received throwable through Timber.e.
 */
package app.billing2

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Timber.e(throwable)
}
