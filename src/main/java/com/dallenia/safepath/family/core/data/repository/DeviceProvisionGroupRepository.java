package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import api.service.DeviceProvisionApi;
import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;
import app.dispatch.DispatchingCallback;
import mapping.ResultMapper;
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
    public final dr.k_2 save(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.b_2 delete(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.k_2 replace(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final dr.h_2<DeviceProvisionGroup> get(Object id) {
        return dr.k_2.m(new BackgroundTask(this, 5)).v()
                .l(new DispatchingCallback(id, 6));
    }

    @Override
    public final dr.h_2<List<DeviceProvisionGroup>> getAll() {
        return dr.k_2.m(new BackgroundTask(this, 5)).v();
    }

    @Override
    public final dr.b_2 refresh() {
        return this.service.getDeviceProvisionGroups()
                .m(new DispatchingCallback(this, 5))
                .y(ResultMapper.SINGLE_ERROR);
    }
}
