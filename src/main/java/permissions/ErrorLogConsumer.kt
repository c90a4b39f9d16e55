package permissions

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer as Consumer2

/**
 * Stateless error sink: each received throwable is logged, never rethrown.
 */
object ErrorLogConsumer : Consumer2<Throwable> {
    override fun accept(ex: Throwable) {
        Timber.e(ex)
    }
}
