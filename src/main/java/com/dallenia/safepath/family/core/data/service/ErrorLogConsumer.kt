/*
 * Logs each throwable it receives at error level through Timber and does nothing else.
 */
package com.dallenia.safepath.family.core.data.service

import timber.log.Timber

object ErrorLogConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
