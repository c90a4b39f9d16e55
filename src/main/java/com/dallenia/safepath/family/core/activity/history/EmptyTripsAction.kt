/*
 * Completion action that writes only a debug log when a trips Maybe completes without emitting.
 */
package com.dallenia.safepath.family.core.activity.history

import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

object EmptyTripsAction : Action {
    override fun run() {
        Timber.d("No trips to be shown.")
    }
}
