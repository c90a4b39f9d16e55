/*
 * Looks up one entry by the stored key in a map handed in by a stream and emits it as a
 * single-item Flowable. Kind 0 reads a Device and every other kind reads a Geofence. A missing or
 * null entry becomes a Flowable error carrying a RepositoryException of UNKNOWN_ERROR.
 */
package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import api.error.ErrorType;

import java.util.Map;

public final class IdLookupMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final String key;

    public IdLookupMapper(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object apply(Object arg1) {
        String id = this.key;
        int i = this.kind;

        switch (i) {
            case 0: {
                // Example: with key "u1" and a map that lacks "u1", the stream fails instead of
                // completing empty.
                Device device = (Device)((Map) arg1).get(id);
                if (device != null) {
                    return io.reactivex.rxjava3.core.Flowable.just(device);
                } else {
                    // Unlike the geofence branch, a missing device is not logged.
                    return io.reactivex.rxjava3.core.Flowable.error(new RepositoryException(ErrorType.UNKNOWN_ERROR));
                }
            }
            default: {
                Geofence geofence = (Geofence)((Map) arg1).get(id);
                if (geofence != null) {
                    return io.reactivex.rxjava3.core.Flowable.just(geofence);
                } else {
                    Exception exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    Timber.e(exception);
                    return io.reactivex.rxjava3.core.Flowable.error(exception);
                }
            }
        }
    }
}
