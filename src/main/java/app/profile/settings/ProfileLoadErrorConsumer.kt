/*
 * Logs a fixed debug message on failure; the throwable itself is not logged.
 */
package app.profile.settings

import io.reactivex.rxjava3.functions.Consumer

object ProfileLoadErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        timber.log.Timber.d("Failed to get profile data.")
    }
}
