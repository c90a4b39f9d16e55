package errors

import api.error.ErrorMapper
import io.reactivex.rxjava3.core.Completable

/**
 * This failure as a failed Completable carrying the RepositoryException of its error type; the
 * failure is logged first (ErrorMapper.toSingleError).
 */
fun Throwable.observeError(): Completable = ErrorMapper.toSingleError(this)
