package app.family.shared.core.lib.ui.triphistory

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** Logs a failed trip summary request; the day selector then stays empty. */
class TripsErrorConsumer private constructor() : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }

    companion object {
        @JvmField
        val INSTANCE = TripsErrorConsumer()
    }
}
