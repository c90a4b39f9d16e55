package app.profile

import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failed drive-ranking plan check; the tap then does nothing.
 */
internal object DriveRankErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }
}
