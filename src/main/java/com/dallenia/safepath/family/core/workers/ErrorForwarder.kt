/*
 * Ends the worker's Single with the value it receives as the error; that value must be a
 * Throwable, or the cast throws.
 */
package com.dallenia.safepath.family.core.workers

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

class ErrorForwarder<T : Any>(private val callback: SingleEmitter<ListenableWorker.Result>) : Consumer<T> {
    override fun accept(e: T) {
        callback.onError(e as Throwable)
    }
}
