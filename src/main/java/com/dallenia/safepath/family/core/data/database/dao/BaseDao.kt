package com.dallenia.safepath.family.core.data.database.dao

import io.reactivex.rxjava3.core.Completable

/**
 * Shared write operations for the DAOs here. Each takes any number of entities, so one call can
 * write a batch.
 */
interface BaseDao<T> {

    fun insert(vararg entities: T): Completable

    fun update(vararg entities: T): Completable

    fun delete(vararg entities: T): Completable
}
