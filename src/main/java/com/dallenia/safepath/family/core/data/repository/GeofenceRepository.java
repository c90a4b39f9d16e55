/*
 * Keeps geofences as a Map<String, Geofence> that helper objects holding this repository read and
 * write, and calls GeofenceApi only in update. get picks one entry from the loaded map by id,
 * getAll lists the map, and saveGeofences writes a whole map. AccountRefreshMapper also calls
 * saveGeofences while storing a refreshed account. After a null guard, add hands a geofence to
 * DispatchingCallback kind 7 and delete hands it to GeofenceMapUpdater kind 0. refresh throws.
 */
package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.Geofence;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import api.service.GeofenceApi;
import app.system.ReadCallable;
import app.dispatch.DispatchingCallback;
import app.device.SchedulerProvider;
import support.ResultMapper;
import app.ui.callbacks.UiTask;

public final class GeofenceRepository implements DataRepository {
    /**
     * Captured generic type Map<String, Geofence>; the anonymous TypeToken subclass keeps the type
     * arguments through erasure.
     */
    public static final Type geofenceMapType =
            new TypeToken<Map<String, Geofence>>() {}.getType();

    public final GeofenceApi api;
    public final Gson gson;
    public final SharedPreferences preferences;
    public final SchedulerProvider schedulerProvider;

    public final io.reactivex.rxjava3.core.Scheduler scheduler;

    public GeofenceRepository(
            Gson gson,
            GeofenceApi api,
            SharedPreferences preferences,
            SchedulerProvider schedulerProvider) {
        this.api = api;
        this.gson = gson;
        this.preferences = preferences;
        this.schedulerProvider = schedulerProvider;
        // A single-thread scheduler is created once per repository instance, at construction.
        this.scheduler = schedulerProvider.newSingleThreadScheduler();
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe add(Object o) {
        Geofence geofence = (Geofence) o;
        // A null geofence returns io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE without building the callback.
        return geofence == null ?
                io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE :
                io.reactivex.rxjava3.core.Single.just(geofence)
                        .flatMapMaybe(new DispatchingCallback(this, 7));
    }

    @Override
    public io.reactivex.rxjava3.core.Completable delete(Object o) {
        Geofence geofence = (Geofence) o;
        // A null geofence returns io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE; otherwise GeofenceMapUpdater receives the geofence
        // itself as well as the repository.
        return (geofence == null) ? io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE :
                new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(io.reactivex.rxjava3.core.Single.just(geofence),
                        new GeofenceMapUpdater(this, geofence, 0));
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe update(Object o) {
        Geofence updatedGeofence = (Geofence) o;
        // The response goes through ResultMapper.GEOFENCE_FROM_RESPONSE into a Maybe; any failure,
        // including one that mapper signals, is replaced by GEOFENCE_UPDATE_ERROR.
        return api.updateGeofence(updatedGeofence)
                .flatMapMaybe(ResultMapper.GEOFENCE_FROM_RESPONSE).onErrorResumeNext(ResultMapper.GEOFENCE_UPDATE_ERROR);
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable get(Object o) {
        String geofenceId = (String) o;
        // The loaded map and the requested id meet in ZipCombinerFunction kind 1; with no stored
        // map the result emits nothing.
        return new io.reactivex.rxjava3.internal.operators.mixed.MaybeFlatMapPublisher<>(loadGeofences(), new ZipCombinerFunction(geofenceId, 1));
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<Geofence>> getAll() {
        // Empty storage yields an empty Flowable rather than an empty list.
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(loadGeofences(), ResultMapper.GEOFENCE_MAP_TO_LIST).toFlowable();
    }

    public io.reactivex.rxjava3.core.Maybe<Map<String, Geofence>> loadGeofences() {
        // ReadCallable kind 8 runs on each subscription, so the map is read fresh every time.
        return io.reactivex.rxjava3.core.Maybe.fromCallable(new ReadCallable(this, 8));
    }

    public io.reactivex.rxjava3.core.Completable saveGeofences(Map<String, Geofence> map) {
        // The map is written by UiTask kind 6 only when the Completable is subscribed, which the
        // account store step does before storing the account.
        return io.reactivex.rxjava3.core.Completable.fromAction(
                new UiTask(this, map, 6));
    }
}
