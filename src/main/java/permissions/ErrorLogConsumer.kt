package permissions

import logging.Logger2
import io.reactivex.rxjava3.functions.Consumer as Consumer2

/**
 * Stateless error sink: each received throwable is logged, never rethrown.
 */
object ErrorLogConsumer : Consumer2<Throwable> {
    override fun accept(ex: Throwable) {
        Logger2.e(ex)
    }
}
