/*
 * Logs a debug line when the trip summary stream completes. The private constructor leaves
 * INSTANCE as the only copy.
 */
package app.family.shared.core.lib.ui.triphistory

import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

/** Runs when the trip summary stream ends. */
class TripsCompleteAction private constructor() : Action {
    override fun run() {
        Timber.d("Trip summary loaded.")
    }

    companion object {
        @JvmField
        val INSTANCE = TripsCompleteAction()
    }
}
