/*
 * Singleton error sink that logs each received Throwable through Timber at error level.
 */
package app.profile.settings

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        Timber.e(t as Throwable)
    }
}
