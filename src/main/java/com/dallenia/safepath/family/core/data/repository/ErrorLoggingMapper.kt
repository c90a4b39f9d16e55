package com.dallenia.safepath.family.core.data.repository

import error.ErrorMapper

/**
 * @see ErrorMapper.ensureApiError
 */
object ErrorLoggingMapper : fr.k_2<Throwable, dr.b_2> {

    /**
     * The original throwable is logged before ensureApiError converts it.
     */
    override fun apply(throwable: Throwable): dr.b_2 {
        vu.a_2.a.n(throwable)

        return dr.b_2.s(ErrorMapper.ensureApiError(throwable))
    }
}
