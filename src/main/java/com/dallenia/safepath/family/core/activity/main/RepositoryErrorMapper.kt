package com.dallenia.safepath.family.core.activity.main

import com.dallenia.safepath.family.core.exception.RepositoryException
import io.reactivex.rxjava3.core.Single
import fr.Function
import api.error.ErrorMapper

object RepositoryErrorMapper : Function<Throwable, Single<*>> {
    /**
     * Any Throwable is reduced to ErrorMapper.errorTypeOf(t) and wrapped in a RepositoryException.
     */
    override fun apply(t: Throwable): Single<*> =
            Single.k<Any>(RepositoryException(ErrorMapper.errorTypeOf(t)))
}
