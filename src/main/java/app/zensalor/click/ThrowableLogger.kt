/*
 * An error consumer that only logs the throwable through Timber.
 */
package app.zensalor.click

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
