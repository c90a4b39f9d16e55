package com.dallenia.safepath.family.core.data.repository

import timber.log.Timber

import api.error.ErrorMapper as ApiErrorMapper
import api.error.ErrorType
import api.service.UsageControlsService
import com.dallenia.safepath.family.core.data.database.dao.UsageControlsContactDao
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import com.dallenia.safepath.family.core.exception.RepositoryException

/**
 * Every Repository method here throws UnsupportedOperationException; only the companion helpers do
 * work.
 */
class UsageControlsContactRepository(
        val remoteDataSource: UsageControlsService,
        val localDataSource: UsageControlsContactDao,
        val retrofit: retrofit2.Retrofit) : Repository<UsageControlsContact> {

    override fun get(key: String): io.reactivex.rxjava3.core.Flowable<UsageControlsContact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun getAll(): io.reactivex.rxjava3.core.Flowable<List<UsageControlsContact>> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun insert(entity: UsageControlsContact): io.reactivex.rxjava3.core.Maybe<UsageControlsContact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun update(entity: UsageControlsContact): io.reactivex.rxjava3.core.Maybe<UsageControlsContact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun delete(entity: UsageControlsContact): io.reactivex.rxjava3.core.Completable {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun refresh(): io.reactivex.rxjava3.core.Completable {
        throw UnsupportedOperationException("Not implemented")
    }

    companion object {

        @JvmStatic
        fun createUnknownError(repository: UsageControlsContactRepository): Throwable {
            val e = RepositoryException(ErrorType.UNKNOWN_ERROR)
            Timber.e(e)
            return e
        }

        @JvmStatic
        fun wrapThrowable(repository: UsageControlsContactRepository, throwable: Throwable): Throwable {
            // The original throwable is logged first, because the new exception keeps only its
            // mapped error type.
            val logger = timber.log.Timber.Forest
            logger.e(throwable)
            val e = RepositoryException(ApiErrorMapper.errorTypeOf(throwable))
            logger.w(e)
            return e
        }

        @JvmStatic
        fun createResponseError(repository: UsageControlsContactRepository, response: retrofit2.Response<*>): Throwable {
            val e = RepositoryException(ApiErrorMapper.errorTypeFromResponse(response))
            Timber.w(e)
            return e
        }
    }

}
