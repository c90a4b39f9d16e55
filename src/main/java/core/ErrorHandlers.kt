package core

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error sinks for the main screen's background subscriptions (the refresh signal, the device sync
 * and the own-profile load). A failure there is logged and the screen keeps what it shows.
 */
object ErrorHandlers {
    @JvmField
    val REFRESH_ERROR: Consumer<Throwable> = Consumer { Timber.e(it, "Refreshing the main screen failed") }

    @JvmField
    val SYNC_ERROR: Consumer<Throwable> = Consumer { Timber.e(it, "Syncing devices and profiles failed") }

    @JvmField
    val PROFILE_ERROR: Consumer<Throwable> = Consumer { Timber.e(it, "Loading the own profile failed") }
}
