/*
 * Shared Rx error consumer that logs each received Throwable through Timber.
 */
package com.dallenia.safepath.family.core.activity.permission

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
