/*
 * Logs any throwable it receives as an error and does nothing else.
 */
package bedtime

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
