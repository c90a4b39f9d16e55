package com.dallenia.safepath.family.core.data.repository

import api.error.ApiErrorMapper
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
        val retrofit: ru.x_2) : Repository<UsageControlsContact> {

    override fun get(key: String): dr.h_2<UsageControlsContact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun getAll(): dr.h_2<List<UsageControlsContact>> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun insert(entity: UsageControlsContact): dr.k_2<UsageControlsContact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun update(entity: UsageControlsContact): dr.k_2<UsageControlsContact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun delete(entity: UsageControlsContact): dr.b_2 {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun refresh(): dr.b_2 {
        throw UnsupportedOperationException("Not implemented")
    }

    companion object {

        @JvmStatic
        fun createUnknownError(repository: UsageControlsContactRepository): Throwable {
            val e = RepositoryException(ErrorType.UNKNOWN_ERROR)
            vu.a_2.a.e(e)
            return e
        }

        @JvmStatic
        fun wrapThrowable(repository: UsageControlsContactRepository, throwable: Throwable): Throwable {
            // The original throwable is logged first, because the new exception keeps only its
            // mapped error type.
            val logger = vu.a_2.a
            logger.e(throwable)
            val e = RepositoryException(ApiErrorMapper.errorTypeOf(throwable))
            logger.n(e)
            return e
        }

        @JvmStatic
        fun createResponseError(repository: UsageControlsContactRepository, response: ru.w_2<*>): Throwable {
            val e = RepositoryException(ApiErrorMapper.errorTypeFromResponse(response))
            vu.a_2.a.n(e)
            return e
        }
    }

}
