package com.dallenia.safepath.family.core.data.repository

import api.error.ErrorMapper

/**
 * Maps create Scheduled Alert response to appropriate object:
 * - successful response => completed [io.reactivex.rxjava3.core.Completable]
 * - failure => failed [io.reactivex.rxjava3.core.Completable]
 */
class CreateScheduledAlertMapper(private val createScheduledAlertRequest: CreateScheduledAlertRequest) : io.reactivex.rxjava3.functions.Function<retrofit2.Response<Void>, io.reactivex.rxjava3.core.Completable> {
    override fun apply(response: retrofit2.Response<Void>): io.reactivex.rxjava3.core.Completable {
        return if (response.isSuccessful()) {
            io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
        } else {
            val logger = timber.log.Timber.Forest
            logger.d("Failed to create Scheduled Alert.")

            // Only a 400 has its error body parsed and logged. Every other failure status goes
            // through the generic response-to-error mapping.
            when (response.code()) {
                400 -> {
                    val errResponse = ErrorMapper.parseErrorBody(response, createScheduledAlertRequest.gson)
                    logger.w(errResponse)
                    io.reactivex.rxjava3.core.Completable.error(errResponse)
                }
                else -> ErrorMapper.responseToSingleError(response)
            }
        }
    }
}
