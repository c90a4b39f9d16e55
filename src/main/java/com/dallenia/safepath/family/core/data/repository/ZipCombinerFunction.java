package com.dallenia.safepath.family.core.data.repository;

import java.util.Map;

import org.reactivestreams.Publisher;

import api.error.ErrorType;
import com.dallenia.safepath.family.core.exception.RepositoryException;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Picks one item out of a stored id-to-item map (kind 0: a device by its id, kind 1: a safe zone by
 * its id) and emits it; an id that is not in the map fails with UNKNOWN_ERROR, as a profile lookup
 * does.
 */
public final class ZipCombinerFunction implements Function {
    public final Object id;
    public final int kind;

    public ZipCombinerFunction(Object id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Map<?, ?> map = (Map<?, ?>) value;
        Object item = map.get(id);
        return item != null
                ? Flowable.just(item)
                : Flowable.error(new RepositoryException(ErrorType.UNKNOWN_ERROR));
    }
}
