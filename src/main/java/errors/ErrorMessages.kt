package errors

import api.error.ErrorMapper
import api.error.ErrorType

/** The error type a failure is shown as (the one [ErrorMapper] derives from it). */
object ErrorMessages {
    @JvmStatic
    fun from(throwable: Throwable): ErrorType = ErrorMapper.errorTypeOf(throwable)
}
