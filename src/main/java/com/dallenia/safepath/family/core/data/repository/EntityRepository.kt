package com.dallenia.safepath.family.core.data.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

/**
 * The entity-first repository shape of the Kotlin stores (messages, voice messages, carrier and
 * usage-control contacts, circle devices): entities of type T, looked up by a key of type K. The
 * Java Repository<K, T> (save/replace) is the shape of the preference-backed repositories.
 * insert and create are the same operation under two names: a store implements one of them.
 */
interface EntityRepository<T, K> {

    fun insert(entity: T): Maybe<*> = create(entity)

    fun create(entity: T): Maybe<*> = insert(entity)

    fun update(entity: T): Maybe<*>

    fun delete(entity: T): Completable

    fun get(key: K): Flowable<*>

    fun getAll(): Flowable<out List<T>>

    fun refresh(): Completable
}
