/*
 * Generic store contract for values of type T keyed by K: save and replace return a Maybe of the
 * value, delete and refresh return a Completable, and get and getAll return Flowables.
 */
package com.dallenia.safepath.family.core.data.repository;

import java.util.List;

public interface Repository<K, T> {
    io.reactivex.rxjava3.core.Maybe<T> save(T object);
    io.reactivex.rxjava3.core.Completable delete(T object);
    io.reactivex.rxjava3.core.Maybe<T> replace(T object);

    io.reactivex.rxjava3.core.Flowable<T> get(K id);
    io.reactivex.rxjava3.core.Flowable<List<T>> getAll();
    io.reactivex.rxjava3.core.Completable refresh();
}
