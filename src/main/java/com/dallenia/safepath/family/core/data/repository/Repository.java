package com.dallenia.safepath.family.core.data.repository;

import java.util.List;

public interface Repository<K, T> {
    dr.k_2<T> save(T object);
    dr.b_2 delete(T object);
    dr.k_2<T> replace(T object);

    dr.h_2<T> get(K id);
    dr.h_2<List<T>> getAll();
    dr.b_2 refresh();
}
