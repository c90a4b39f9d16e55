/*
 * Room queries over the geofence_events table: it reads all events by ascending createdAt, upserts
 * single events and clears the table. No query here filters events by device or type.
 */
package com.dallenia.safepath.family.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

@Dao
interface GeofenceEventDao : BaseDao<GeofenceEvent> {

    @Query("SELECT * FROM geofence_events ORDER BY createdAt")
    fun getAll(): Maybe<List<GeofenceEvent>>

    /**
     * REPLACE overwrites a stored event with the same primary key, unlike the inherited insert,
     * which aborts on a clash.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEvent(event: GeofenceEvent): Completable

    @Query("DELETE FROM geofence_events")
    fun deleteAll(): Completable
}
