package com.dallenia.safepath.family.core.data.repository

import error.ErrorMapper

/**
 * Maps create Scheduled Alert response to appropriate object:
 * - successful response => completed [dr.b_2]
 * - failure => failed [dr.b_2]
 */
class CreateScheduledAlertMapper(private val createScheduledAlertRequest: CreateScheduledAlertRequest) : fr.k_2<ru.w_2<Void>, dr.b_2> {
    override fun apply(response: ru.w_2<Void>): dr.b_2 {
        return if (response.a()) {
            kr.f_2.a
        } else {
            val logger = vu.a_2.a
            logger.a("Failed to create Scheduled Alert.")

            // Only a 400 has its error body parsed and logged. Every other failure status goes
            // through the generic response-to-error mapping.
            when (response.a.d) {
                400 -> {
                    val errResponse = ErrorMapper.parseErrorBody(response, createScheduledAlertRequest.gson)
                    logger.n(errResponse)
                    dr.b_2.s(errResponse)
                }
                else -> ErrorMapper.responseToSingleError(response)
            }
        }
    }
}
