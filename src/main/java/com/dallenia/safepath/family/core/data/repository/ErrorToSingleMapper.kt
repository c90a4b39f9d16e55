/*
 * Acts as an Rx error handler that swaps any throwable for the repository's wrapped, logged
 * RepositoryException, returned as an Observable that fails at once and emits nothing.
 */
package com.dallenia.safepath.family.core.data.repository

class ErrorToSingleMapper(val repository: UsageControlsContactRepository) : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Observable<Throwable>> {

    override fun apply(throwable: Throwable): io.reactivex.rxjava3.core.Observable<Throwable> {
        return io.reactivex.rxjava3.core.Observable.error(UsageControlsContactRepository.wrapThrowable(repository, throwable))
    }

}
