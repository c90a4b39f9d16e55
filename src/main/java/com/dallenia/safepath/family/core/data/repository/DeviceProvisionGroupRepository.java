/*
 * Exposes device provision groups from DeviceProvisionApi. refresh hands the API result to
 * DispatchingCallback(this, 5) and replaces errors through ResultMapper.SINGLE_ERROR. getAll
 * builds its data from BackgroundTask(this, 5) run through Maybe.fromCallable, and get takes that
 * same stream and flatMaps it through DispatchingCallback with the requested id. The write methods
 * throw UnsupportedOperationException.
 */
package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import api.service.DeviceProvisionApi;
import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;
import app.dispatch.DispatchingCallback;
import support.ResultMapper;
import app.background2.BackgroundTask;

import java.util.List;

public final class DeviceProvisionGroupRepository implements Repository {
    public DeviceProvisionApi service;
    public SharedPreferences preferences;
    public Gson gson;

    public DeviceProvisionGroupRepository(DeviceProvisionApi service,
                                          SharedPreferences preferences,
                                          Gson gson) {
        this.service = service;
        this.preferences = preferences;
        this.gson = gson;
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe save(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable delete(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe replace(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<DeviceProvisionGroup> get(Object id) {
        // The callable runs when the stream is subscribed; if it returns null, Maybe.fromCallable
        // completes empty and nothing is emitted.
        return io.reactivex.rxjava3.core.Maybe.fromCallable(new BackgroundTask(this, 5)).toFlowable()
                .flatMap(new DispatchingCallback(id, 6));
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<DeviceProvisionGroup>> getAll() {
        // Same source as get without the id step, so both read identical state.
        return io.reactivex.rxjava3.core.Maybe.fromCallable(new BackgroundTask(this, 5)).toFlowable();
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable refresh() {
        // The Completable returned is whatever the callback builds from the API response.
        return this.service.getDeviceProvisionGroups()
                .flatMapCompletable(new DispatchingCallback(this, 5))
                .onErrorResumeNext(ResultMapper.SINGLE_ERROR);
    }
}
