package com.dallenia.safepath.family.core.data.service

import api.error.ErrorMapper

/**
 * Logs the failed send and turns the throwable into an error result through
 * ErrorMapper.completableError.
 */
class GeofenceSendErrorMapper<T, R>(private val owner: GeofenceServiceImpl) : fr.k_2<Throwable, dr.b_2> {
    override fun apply(t: Throwable): dr.b_2 {
        vu.a_2.a.d("udid: %s | failed to send geofence events", owner.ownUdid)
        return ErrorMapper.completableError(t)
    }
}
