package com.dallenia.safepath.family.core.data.repository

import api.error.ErrorMapper

/**
 * On success notifies the repository and returns mr.g_2.a; on failure the error goes both to
 * deviceService and downstream.
 */
class SubscriptionResponseMapper<T, R>(private val deviceService: SubscriptionRepository) :
    fr.k_2<ru.w_2<*>, dr.k_2<*>> {

    override fun apply(t: ru.w_2<*>): dr.k_2<*> {
        if (t.a()) {
            deviceService.onSubscriptionSent()
            return mr.g_2.a
        }
        vu.a_2.a.a("Failed to send subscription.")
        val error = ErrorMapper.toThrowable(t, deviceService.gson)
        deviceService.onSubscriptionFailed(error)
        return dr.k_2.h<Any>(error)
    }
}
