/*
 * Turns any throwable into a Single that fails with a RepositoryException carrying the error type
 * that ErrorMapper derives from it.
 */
package com.dallenia.safepath.family.core.activity.main

import com.dallenia.safepath.family.core.exception.RepositoryException

import io.reactivex.rxjava3.core.Single

import api.error.ErrorMapper

import io.reactivex.rxjava3.functions.Function

object RepositoryErrorMapper2 : Function<Throwable, Any?> {
    override fun apply(it: Throwable): Any? = Single.error<Any>(RepositoryException(ErrorMapper.errorTypeOf(it)))
}
