/*
 * Acts as an Rx error handler: it logs the throwable, converts it with the API error mapper and
 * passes the result to CallBlockViewModel.handleError. It then returns it as a failed Maybe, so
 * the stream still ends in error.
 */
package com.dallenia.safepath.family.core.data.repository

import timber.log.Timber
import reactive.CallBlockViewModel

import api.error.ErrorMapper as ApiErrorMapper

class ErrorMapper(val viewModel: CallBlockViewModel) : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Maybe<Any>> {

    @Throws(Exception::class)
    override fun apply(throwable: Throwable): io.reactivex.rxjava3.core.Maybe<Any> {
        Timber.w(throwable);
        val response = ApiErrorMapper.parseThrowable(throwable)
        CallBlockViewModel.handleError(viewModel, response);
        return io.reactivex.rxjava3.core.Maybe.error(response);
    }

}
