package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType

/**
 * Maps enable Scheduled Alert response to appropriate object:
 * - successful response => completed [dr.b_2]
 * - failure => failed [dr.b_2] with [RepositoryException]
 */
object EnableScheduledAlertMapper : fr.k_2<ru.w_2<Void>, dr.b_2> {
    /**
     * Every failure becomes UNKNOWN_ERROR regardless of status or body. No error body is parsed.
     */
    override fun apply(response: ru.w_2<Void>): dr.b_2 {
        return if (response.a()) {
            kr.f_2.a
        } else {
            vu.a_2.a.a("Failed to enable Scheduled Alert.")
            dr.b_2.s(RepositoryException(ErrorType.UNKNOWN_ERROR))
        }
    }
}
