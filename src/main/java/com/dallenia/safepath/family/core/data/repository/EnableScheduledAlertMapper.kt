/*
 * Maps the Void response of enabling a scheduled alert to a Completable. Success completes at
 * once. Any failure is logged at debug level and emitted as a RepositoryException of unknown type.
 * The status code and error body are not read, so every failure looks the same downstream.
 */
package com.dallenia.safepath.family.core.data.repository

import timber.log.Timber

import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType

/**
 * Maps enable Scheduled Alert response to appropriate object:
 * - successful response => completed [io.reactivex.rxjava3.core.Completable]
 * - failure => failed [io.reactivex.rxjava3.core.Completable] with [RepositoryException]
 */
object EnableScheduledAlertMapper : io.reactivex.rxjava3.functions.Function<retrofit2.Response<Void>, io.reactivex.rxjava3.core.Completable> {
    override fun apply(response: retrofit2.Response<Void>): io.reactivex.rxjava3.core.Completable {
        return if (response.isSuccessful()) {
            io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
        } else {
            Timber.d("Failed to enable Scheduled Alert.")
            // For example, a 400 and a 500 both give UNKNOWN_ERROR.
            io.reactivex.rxjava3.core.Completable.error(RepositoryException(ErrorType.UNKNOWN_ERROR))
        }
    }
}
