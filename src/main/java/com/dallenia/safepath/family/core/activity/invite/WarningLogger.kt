/*
 * Rx error consumer that logs each throwable at warning level through Timber.
 */
package com.dallenia.safepath.family.core.activity.invite

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object WarningLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.w(throwable)
    }
}
