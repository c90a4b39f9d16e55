/*
 * Maps the Void response of deleting a scheduled alert to a Completable. Success completes at once
 * through the empty singleton. Any failure is logged at debug level and turned into an error by
 * ErrorMapper.responseToSingleError, with no special case for 400.
 */
package com.dallenia.safepath.family.core.data.repository

import timber.log.Timber

import api.error.ErrorMapper

/**
 * Maps delete Scheduled Alert response to appropriate object:
 * - successful response => completed [io.reactivex.rxjava3.core.Completable]
 * - failure => failed [io.reactivex.rxjava3.core.Completable]
 */
object DeleteScheduledAlertMapper : io.reactivex.rxjava3.functions.Function<retrofit2.Response<Void>, io.reactivex.rxjava3.core.Completable> {
    override fun apply(response: retrofit2.Response<Void>): io.reactivex.rxjava3.core.Completable {
        return if (response.isSuccessful()) {
            io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
        } else {
            Timber.d("Failed to delete Scheduled Alert.")
            // Every unsuccessful status code takes this path.
            ErrorMapper.responseToSingleError(response)
        }
    }
}
