/*
 * Builds the geofence steps of GeofenceRepository's RxJava chains, with the step chosen by
 * variant. Variant 0 ignores its input and builds a removal: it loads the stored geofence map and
 * hands it to a variant 1 instance, which deletes this geofence's id and saves the map. Any other
 * variant inserts or replaces this geofence in the loaded map, saves it, and emits the geofence.
 * Both paths change the loaded map in place before saving it.
 */
package com.dallenia.safepath.family.core.data.repository;

import androidx.compose.ui.platform.RxHelpers;

import com.dallenia.safepath.family.core.data.model.Geofence;

import java.util.Map;

public final class GeofenceMapUpdater implements io.reactivex.rxjava3.functions.Function {
    // Selects which mapping this instance performs.
    public final int variant;
    public final GeofenceRepository repository;
    public final Geofence geofence;

    @Override
    public final Object apply(Object o) {
        switch (variant) {
            case 0:
                {
                    io.reactivex.rxjava3.core.Maybe geofences = repository.loadGeofences();
                    GeofenceMapUpdater removal = new GeofenceMapUpdater(repository, geofence, 1);
                    // Loading and saving run on repository.scheduler, and completion or error is
                    // delivered on the main scheduler.
                    return new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable<>(geofences, removal).subscribeOn(repository.scheduler).observeOn(repository.schedulerProvider.getMainScheduler());
                }
            case 1:
                {
                    Map geofencesMap = (Map) o;
                    geofencesMap.remove(geofence.getId());
                    return repository.saveGeofences(geofencesMap);
                }
            default:
                {
                    Map geofencesMap = (Map) o;
                    geofencesMap.put(geofence.getId(), geofence);
                    // When RxHelpers.g returns null the geofence itself is emitted; any Throwable
                    // it returns becomes the Maybe's error.
                    Throwable error = RxHelpers.g(repository.saveGeofences(geofencesMap));
                    return error == null ? io.reactivex.rxjava3.core.Maybe.just(geofence) : io.reactivex.rxjava3.core.Maybe.error(error);
                }
        }
    }

    public GeofenceMapUpdater(GeofenceRepository repository, Geofence geofence, int variant) {
        this.variant = variant;
        this.repository = repository;
        this.geofence = geofence;
    }
}
