/*
 * Error consumer for trip loads that logs the throwable at error level, then a debug note naming
 * plan or fetch failure.
 */
package com.dallenia.safepath.family.core.activity.history

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object TripLoadErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        Timber.d("Price plan doesn't have drive enabled or failed to get trips.")
    }
}
