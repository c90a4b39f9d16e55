package com.dallenia.safepath.family.core.data.repository

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType
import timber.log.Timber

/**
 * Maps the profile's scheduled alerts response: a successful one to its list (an empty body to an
 * empty list), a failed one to the error its response maps to.
 */
object ScheduledAlertListMapper : io.reactivex.rxjava3.functions.Function<retrofit2.Response<List<ScheduledAlert>>, List<ScheduledAlert>> {
    override fun apply(response: retrofit2.Response<List<ScheduledAlert>>): List<ScheduledAlert> {
        if (response.isSuccessful()) {
            return response.body() ?: emptyList()
        }
        Timber.d("Failed to get Scheduled Alerts.")
        throw ErrorMapper.responseToRepositoryException(response)
    }
}

/**
 * Maps one scheduled alert response: a successful one to its alert (no body is UNKNOWN_ERROR), a
 * failed one to the error its response maps to.
 */
object ScheduledAlertByIdMapper : io.reactivex.rxjava3.functions.Function<retrofit2.Response<ScheduledAlert>, ScheduledAlert> {
    override fun apply(response: retrofit2.Response<ScheduledAlert>): ScheduledAlert {
        if (response.isSuccessful()) {
            return response.body() ?: throw RepositoryException(ErrorType.UNKNOWN_ERROR)
        }
        Timber.d("Failed to get Scheduled Alert.")
        throw ErrorMapper.responseToRepositoryException(response)
    }
}

/**
 * Maps update Scheduled Alert response as the create mapper does: success completes, a 400 fails
 * with its parsed error body, any other failure with the generic response error.
 */
class UpdateScheduledAlertMapper(private val store: ScheduledAlertStore) : io.reactivex.rxjava3.functions.Function<retrofit2.Response<Void>, io.reactivex.rxjava3.core.Completable> {
    override fun apply(response: retrofit2.Response<Void>): io.reactivex.rxjava3.core.Completable {
        if (response.isSuccessful()) {
            return io.reactivex.rxjava3.core.Completable.complete()
        }
        Timber.d("Failed to update Scheduled Alert.")
        return when (response.code()) {
            400 -> {
                val errResponse = ErrorMapper.parseErrorBody(response, store.gson)
                Timber.w(errResponse)
                io.reactivex.rxjava3.core.Completable.error(errResponse)
            }
            else -> ErrorMapper.responseToSingleError(response)
        }
    }
}

/**
 * Logs an update failure, then passes it on as an API error (ErrorMapper.ensureApiError).
 */
object UpdateErrorLoggingMapper : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> {
    override fun apply(throwable: Throwable): io.reactivex.rxjava3.core.Completable {
        Timber.w(throwable, "Failed to update Scheduled Alert.")
        return io.reactivex.rxjava3.core.Completable.error(ErrorMapper.ensureApiError(throwable))
    }
}
