/*
 * Rx error consumer that logs the throwable through Timber at error level.
 */
package app.profile

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorReporter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }
}
