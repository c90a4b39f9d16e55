/*
 * Logs any throwable as a warning and re-emits it, after ErrorMapper.ensureApiError converts it,
 * as a failed Completable.
 */
package com.dallenia.safepath.family.core.data.repository

import timber.log.Timber

import api.error.ErrorMapper

/**
 * @see ErrorMapper.ensureApiError
 */
object ErrorLoggingMapper : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> {

    override fun apply(throwable: Throwable): io.reactivex.rxjava3.core.Completable {
        Timber.w(throwable)

        return io.reactivex.rxjava3.core.Completable.error(ErrorMapper.ensureApiError(throwable))
    }
}
