/*
 * Serves as an Rx error handler that hands every throwable to ErrorMapper, and as an x0_2 supplier
 * whose zza reads from v9_2.b.
 */
package com.dallenia.safepath.family.core.data.service

import api.error.ErrorMapper
import app.net.host.v9_2

class ServiceErrorMapper : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<*>>, app.analytics.tasks.x0_2<Any> {
    /**
     * Delegates entirely to ErrorMapper.toMaybeError; nothing is logged here.
     */
    override fun apply(t: Throwable): io.reactivex.rxjava3.core.Single<*> =
        ErrorMapper.toMaybeError<Any>(t)

    override fun zza(): Any {
        val flagDefaults: app.analytics.tasks.y0_2 = app.analytics.tasks.z0_2.c
        return v9_2.b.zza().t()
    }

    /**
     * MAPPER and FLAG_SUPPLIER are separate instances; apply and zza keep no state, so either
     * instance behaves the same.
     */
    companion object {
        @JvmField
        val MAPPER = ServiceErrorMapper()

        @JvmField
        val FLAG_SUPPLIER = ServiceErrorMapper()
    }
}
