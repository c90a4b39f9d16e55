package com.dallenia.safepath.family.core.data.database.dao

import dr.b_2

/**
 * Shared write operations for the DAOs here. Each takes any number of entities, so one call can
 * write a batch.
 */
interface BaseDao<T> {

    fun insert(vararg entities: T): b_2

    fun update(vararg entities: T): b_2

    fun delete(vararg entities: T): b_2
}
