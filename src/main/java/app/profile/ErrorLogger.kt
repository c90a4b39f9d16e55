/*
 * Rx error consumer that logs the throwable through Timber at warning level.
 */
package app.profile

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.w(t)
    }
}
