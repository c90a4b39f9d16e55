package app.zensalor.click

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Profile load errors are only passed to Timber.e. The list keeps its previous contents.
 */
object ProfilesErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
