package com.dallenia.safepath.family.core.data.repository

import timber.log.Timber

import api.error.ErrorMapper

/**
 * On success notifies the repository and returns io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE; on failure the error goes both to
 * deviceService and downstream.
 */
class SubscriptionResponseMapper<T, R>(private val deviceService: SubscriptionRepository) :
    io.reactivex.rxjava3.functions.Function<retrofit2.Response<*>, io.reactivex.rxjava3.core.Maybe<*>> {

    override fun apply(t: retrofit2.Response<*>): io.reactivex.rxjava3.core.Maybe<*> {
        if (t.isSuccessful()) {
            deviceService.onSubscriptionSent()
            return io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE
        }
        Timber.d("Failed to send subscription.")
        val error = ErrorMapper.toThrowable(t, deviceService.gson)
        deviceService.onSubscriptionFailed(error)
        return io.reactivex.rxjava3.core.Maybe.error<Any>(error)
    }
}
