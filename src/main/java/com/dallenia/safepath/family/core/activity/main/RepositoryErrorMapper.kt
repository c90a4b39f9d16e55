/*
 * Replaces any error with a failed Single carrying a RepositoryException built from ErrorMapper's
 * error type, the shape onErrorResumeNext expects.
 */
package com.dallenia.safepath.family.core.activity.main

import com.dallenia.safepath.family.core.exception.RepositoryException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import api.error.ErrorMapper

object RepositoryErrorMapper : Function<Throwable, Single<*>> {
    override fun apply(t: Throwable): Single<*> =
            Single.error<Any>(RepositoryException(ErrorMapper.errorTypeOf(t)))
}
