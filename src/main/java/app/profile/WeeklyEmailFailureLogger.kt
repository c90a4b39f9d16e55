/*
 * Logs a fixed debug message and discards the throwable. It is shared through a single companion
 * instance.
 */
package app.profile

class WeeklyEmailFailureLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    companion object {
        val instance = WeeklyEmailFailureLogger()
    }

    override fun accept(error: Throwable) {
        timber.log.Timber.d("Failed to get weekly email data.")
    }
}
