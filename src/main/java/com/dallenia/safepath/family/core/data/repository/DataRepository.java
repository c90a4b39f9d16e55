package com.dallenia.safepath.family.core.data.repository;

import java.util.List;

/**
 * A store of one kind of data kept in step with the back end: add and update store an item,
 * delete removes it, get and getAll read what is stored, and refresh fetches it again from the
 * back end. It is the same store as Repository under the names its implementations use: save
 * is add and replace is update, so callers holding a Repository reach these implementations too.
 */
public interface DataRepository<K, T> extends Repository<K, T> {
    io.reactivex.rxjava3.core.Maybe<T> add(T item);

    io.reactivex.rxjava3.core.Completable delete(T item);

    io.reactivex.rxjava3.core.Maybe<T> update(T item);

    io.reactivex.rxjava3.core.Flowable<T> get(K id);

    io.reactivex.rxjava3.core.Flowable<List<T>> getAll();

    io.reactivex.rxjava3.core.Completable refresh();

    @Override
    default io.reactivex.rxjava3.core.Maybe<T> save(T object) {
        return add(object);
    }

    @Override
    default io.reactivex.rxjava3.core.Maybe<T> replace(T object) {
        return update(object);
    }
}
