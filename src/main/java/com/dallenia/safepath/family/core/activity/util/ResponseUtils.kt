package com.dallenia.safepath.family.core.activity.util

import api.error.ErrorMapper
import api.error.ErrorType

/** Request failures as the screens report them. */
object ResponseUtils {

    /** The error type of a failed request (ErrorMapper.errorTypeOf: HTTP status, network, unknown). */
    @JvmStatic
    fun getError(error: Throwable): ErrorType = ErrorMapper.errorTypeOf(error)
}
