package com.dallenia.safepath.family.core.data.repository

import api.error.ApiErrorMapper

class ErrorMapper(val viewModel: CallBlockViewModel) : fr.k_2<Throwable, dr.k_2<Any>> {

    @Throws(Exception::class)
    override fun apply(throwable: Throwable): dr.k_2<Any> {
        vu.a_2.a.n(throwable);
        val response = ApiErrorMapper.parseThrowable(throwable)
        // The throwable is logged and the view model handles the parsed response before that
        // response is returned.
        CallBlockViewModel.handleError(viewModel, response);
        return dr.k_2.h(response);
    }

}
