package com.dallenia.safepath.family.core.data.repository

import error.ErrorMapper

/**
 * Maps delete Scheduled Alert response to appropriate object:
 * - successful response => completed [dr.b_2]
 * - failure => failed [dr.b_2]
 */
object DeleteScheduledAlertMapper : fr.k_2<ru.w_2<Void>, dr.b_2> {
    /**
     * No status is handled specially here; every failure uses the generic error mapping.
     */
    override fun apply(response: ru.w_2<Void>): dr.b_2 {
        return if (response.a()) {
            kr.f_2.a
        } else {
            vu.a_2.a.a("Failed to delete Scheduled Alert.")
            ErrorMapper.responseToSingleError(response)
        }
    }
}
