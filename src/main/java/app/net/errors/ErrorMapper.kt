/*
 * Turns failures into repository exceptions. wrapError passes RepositoryException and
 * CarrierNotSupportedException through unchanged and wraps anything else with an error type from
 * ApiErrors.
 */
package app.net.errors

import api.error.ApiErrorCode
import api.error.ErrorMapper as ApiErrors
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.repository.CarrierNotSupportedException
import com.dallenia.safepath.family.core.exception.RepositoryException
import retrofit2.Response
import timber.log.Timber

object ErrorMapper {

    fun wrapError(throwable: Throwable): Throwable {
        if (throwable is RepositoryException || throwable is CarrierNotSupportedException) {
            return throwable
        }
        return RepositoryException(ApiErrors.errorTypeOf(throwable))
    }

    fun toException(response: Response<*>, gson: Gson): Exception {
        // Only a 400 body is parsed; a NOT_ALLOWED request error there yields
        // CarrierNotSupportedException, and every other case yields a logged RepositoryException.
        val errorResponse = if (response.raw().code == 400) {
            ApiErrors.parseRequestError(response.errorBody(), gson)
        } else {
            null
        }

        return if (errorResponse != null && errorResponse.requestError == ApiErrorCode.NOT_ALLOWED) {
            CarrierNotSupportedException()
        } else {
            RepositoryException(ApiErrors.errorTypeFromResponse(response)).also {
                Timber.e(it)
            }
        }
    }
}
