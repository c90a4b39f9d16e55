/*
 * Room DAO for Trip rows; getAll runs its query on subscription and emits every row of the trips
 * table as one list.
 */
package com.dallenia.safepath.family.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.rxjava3.core.Single
import com.dallenia.safepath.family.core.data.model.drive.Trip

@Dao
interface TripDao : BaseDao<Trip> {

    @Query("SELECT * FROM trips")
    fun getAll(): Single<List<Trip>>
}
