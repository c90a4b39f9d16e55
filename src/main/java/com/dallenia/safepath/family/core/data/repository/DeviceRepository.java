/*
 * Keeps devices as a Map<String, Device> and syncs them with DeviceService. The map is read and
 * written through callables and actions that hold this repository. Reads go through loadDevices, a
 * deferred Maybe: get picks one entry by id, and getAll turns the map into a list. saveDevices
 * writes a whole map back. refresh hands the full remote list to DeviceResultMapper kind 1, while
 * add and delete pass one device to kinds 0 and 2 after a null guard. update registers the device
 * remotely.
 */
package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.Device;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import api.service.DeviceService;
import app.system.ReadCallable;
import app.common2.DeviceStateManager;
import dispatch.MapSaveAction;
import app.device.SchedulerProvider;
import support.ResultMapper;

public final class DeviceRepository implements DataRepository {
    /**
     * Captured generic type Map<String, Device>; the anonymous TypeToken subclass keeps the type
     * arguments that erasure would drop from a plain class literal.
     */
    public static final Type deviceMapType = new TypeToken<Map<String, Device>>() {}.getType();

    public final Gson gson;
    public final DeviceService api;
    public final SharedPreferences preferences;
    public final DeviceStateManager executor;
    public final SchedulerProvider schedulerProvider;

    public final io.reactivex.rxjava3.core.Scheduler scheduler;

    public DeviceRepository(
            Gson gson,
            DeviceService api,
            SharedPreferences preferences,
            DeviceStateManager executor,
            SchedulerProvider schedulerProvider) {
        this.gson = gson;
        this.api = api;
        this.preferences = preferences;
        this.executor = executor;
        this.schedulerProvider = schedulerProvider;
        // Each repository instance gets its own single-thread scheduler, created once here from
        // the provider.
        this.scheduler = schedulerProvider.newSingleThreadScheduler();
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refresh() {
        // The remote answer goes to DeviceResultMapper kind 1 as one item; any error, whether from
        // the request or from that mapper, is replaced by ResultMapper.DEVICE_REFRESH_ERROR.
        return api.getAll()
                .flatMapCompletable(new DeviceResultMapper(this, 1))
                .onErrorResumeNext(ResultMapper.DEVICE_REFRESH_ERROR);
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe add(Object o) {
        Device device = (Device) o;
        // A null device short-circuits to io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE, and the mapper is never built.
        return (device == null) ?
                io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE :
                io.reactivex.rxjava3.core.Single.just(device)
                        .flatMapMaybe(new DeviceResultMapper(this, 0));
    }

    @Override
    public io.reactivex.rxjava3.core.Completable delete(Object o) {
        Device device = (Device) o;
        // Same null guard as add; a null device returns io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE.
        return (device == null) ? io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE :
                new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(io.reactivex.rxjava3.core.Single.just(device),
                        new DeviceResultMapper(this, 2));
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe update(Object o) {
        Device device = (Device) o;
        // The device goes straight to registerDevice with no null check; a request failure or an
        // error from the kind-4 mapper is replaced through DEVICE_UPDATE_ERROR.
        return api.registerDevice(device)
                .flatMapMaybe(new data.mapping.ResultMapper(device, 4))
                .onErrorResumeNext(ResultMapper.DEVICE_UPDATE_ERROR);
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable get(Object o) {
        String deviceUaid = (String) o;
        // The loaded map and the requested id meet in ZipCombinerFunction kind 0; when nothing is
        // stored the Maybe completes empty and the Flowable emits nothing.
        return new io.reactivex.rxjava3.internal.operators.mixed.MaybeFlatMapPublisher<>(loadDevices(), new ZipCombinerFunction(deviceUaid, 0));
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<Device>> getAll() {
        // Empty storage yields an empty Flowable, not a Flowable of an empty list.
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(loadDevices(), ResultMapper.DEVICE_MAP_TO_LIST).toFlowable();
    }

    public io.reactivex.rxjava3.core.Maybe<Map<String, Device>> loadDevices() {
        // ReadCallable kind 7 runs only when the Maybe is subscribed, so each subscription reads
        // the current stored state.
        return io.reactivex.rxjava3.core.Maybe.fromCallable(new ReadCallable(this, 7));
    }

    /** The stored devices by udid, read now; empty when none are stored. */
    public Map<String, Device> devicesByUdid() {
        // blockingGet with a default returns Collections.emptyMap when the Maybe completes empty,
        // but a read error is rethrown from this call.
        return loadDevices().blockingGet(java.util.Collections.emptyMap());
    }

    public io.reactivex.rxjava3.core.Completable saveDevices(Map<String, Device> map) {
        // The write runs only when the returned Completable is subscribed; calling saveDevices
        // without subscribing stores nothing.
        return io.reactivex.rxjava3.core.Completable.fromAction(
                new MapSaveAction(this, map, 6));
    }
}
