package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Service responsible for managing Geofences
 */
interface GeofenceService {

    fun saveGeofence(geofence: Geofence): Completable

    fun updateGeofence(geofence: Geofence): Completable

    fun deleteAllGeofences(): Completable

    fun deleteGeofence(geofence: Geofence): Completable

    /**
     * Synchronous and nullable, unlike the Rx-based methods around it.
     */
    fun getGeofence(geofenceId: String): Geofence?

    fun getGeofences(): List<Geofence>

    /**
     * A Single gives one snapshot of the list, not later changes.
     */
    fun observeGeofences(): Single<List<Geofence>>

    /** The stored geofences (observeGeofences). */
    fun getAllAsync(): Single<List<Geofence>> = observeGeofences()

    fun observeGeofence(geofenceId: String) : Single<Geofence>

    fun saveGeofenceEvent(event: GeofenceEvent): Completable

    fun deleteGeofenceEvent(event: GeofenceEvent): Completable

    /** Sends these queued events in one request; they leave the queue once the server has them. */
    fun sendBatchEvents(events: List<GeofenceEvent>): Completable

    /** A geofence refine ended without a current location: the events queued so far are sent as they are. */
    fun onCurrentLocationTimeout()
}
