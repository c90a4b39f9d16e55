/*
 * Same behaviour as ErrorLogConsumer: each throwable goes to Timber.e.
 */
package app.billing2

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Timber.e(throwable)
}
