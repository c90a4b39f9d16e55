/*
 * Logs a fixed info message on failure; the throwable itself is ignored.
 */
package app.billing2

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object ResendErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Timber.i("Failed to resend InAppSubscription")
}
