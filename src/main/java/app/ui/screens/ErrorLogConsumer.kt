/*
 * Logs every Throwable passed to it through Timber at error level.
 */
package app.ui.screens

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
