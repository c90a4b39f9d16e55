/*
 * Error handler for a geofence event send: logs the failure with the device's own udid, then lets
 * ErrorMapper.toSingleError turn the throwable into the Completable that is returned.
 */
package com.dallenia.safepath.family.core.data.service

import timber.log.Timber

import api.error.ErrorMapper

class GeofenceSendErrorMapper<T, R>(private val owner: GeofenceServiceImpl) : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> {
    override fun apply(t: Throwable): io.reactivex.rxjava3.core.Completable {
        Timber.e("udid: %s | failed to send geofence events", owner.ownUdid)
        return ErrorMapper.toSingleError(t)
    }
}
