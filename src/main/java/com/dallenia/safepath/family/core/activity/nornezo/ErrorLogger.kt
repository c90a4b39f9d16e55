/*
 * Passes every Throwable it receives to Timber as an error log entry.
 */
package com.dallenia.safepath.family.core.activity.nornezo

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
