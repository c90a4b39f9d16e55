package com.dallenia.safepath.family.core.data.service

import api.error.ErrorMapper
import app.net.host.v9_2

class ListResponseMapper : io.reactivex.rxjava3.functions.Function<retrofit2.Response<List<*>>, io.reactivex.rxjava3.core.Single<*>>, app.analytics.tasks.x0_2<Any> {
    /**
     * A successful response with a null body yields an empty list, never null.
     */
    override fun apply(t: retrofit2.Response<List<*>>): io.reactivex.rxjava3.core.Single<*> =
        if (t.isSuccessful()) {
            val data = t.body() ?: listOf<Any>()
            io.reactivex.rxjava3.core.Single.just(data)
        } else {
            ErrorMapper.singleFromResponse(t)
        }

    override fun zza(): Any {
        val flagDefaults: app.analytics.tasks.y0_2 = app.analytics.tasks.z0_2.c
        return v9_2.b.zza().c().toInt()
    }

    companion object {
        @JvmField
        val MAPPER = ListResponseMapper()

        @JvmField
        val FLAG_SUPPLIER = ListResponseMapper()
    }
}
