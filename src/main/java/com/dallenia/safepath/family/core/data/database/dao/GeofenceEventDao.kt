package com.dallenia.safepath.family.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent
import dr.b_2
import dr.k_2

@Dao
interface GeofenceEventDao : BaseDao<GeofenceEvent> {

    /**
     * Events come back in ascending timestamp order.
     */
    @Query("SELECT * FROM geofence_event ORDER BY timestamp")
    fun getAll(): k_2<List<GeofenceEvent>>

    /**
     * REPLACE lets an event with an existing key be stored again without a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEvent(event: GeofenceEvent): b_2

    @Query("DELETE FROM geofence_event")
    fun deleteAll(): b_2
}
