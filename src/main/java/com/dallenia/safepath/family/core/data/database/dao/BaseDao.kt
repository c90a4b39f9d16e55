/*
 * Room builds insert, update and delete for any number of rows of one entity type, each run when
 * its Completable is subscribed.
 */
package com.dallenia.safepath.family.core.data.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import io.reactivex.rxjava3.core.Completable

interface BaseDao<T> {

    @Insert
    fun insert(vararg entities: T): Completable

    @Update
    fun update(vararg entities: T): Completable

    @Delete
    fun delete(vararg entities: T): Completable
}
