package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import android.content.SharedPreferences;

import api.service.ClientConfigApi;
import callbacks.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallenia.safepath.family.core.data.model.ClientConfiguration;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import app.dispatch.DispatchingCallback;
import api.error.ErrorType;
import mapping.ResultMapper;

import java.util.ArrayList;
import java.util.List;

public final class ClientConfigurationRepository implements Repository {
    public Gson gson;
    public ClientConfigApi service;
    public SharedPreferences preferences;
    public ClientConfiguration configuration;

    public ClientConfigurationRepository(Gson gson,
                                         ClientConfigApi clientConfigApi,
                                         SharedPreferences preferences) {
        this.gson = gson;
        this.service = clientConfigApi;
        this.preferences = preferences;
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe save(Object object) {
        return this.saveConfiguration((ClientConfiguration) object);
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable delete(Object object) {
        this.preferences.edit().remove("prefs_configuration").apply();
        this.configuration = null;
        io.reactivex.rxjava3.core.Maybe<ClientConfiguration> loaded = this.loadConfiguration();
        return new mr.p_2<>(loaded);
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe replace(Object object) {
        String json = object != null ? this.gson.toJson(object) : null;
        this.preferences.edit().putString("prefs_configuration", json).apply();
        return this.loadConfiguration();
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<ClientConfiguration> get(Object id) {
        return this.configuration != null
                ? io.reactivex.rxjava3.core.Flowable.p(this.configuration)
                : this.loadConfiguration().v();
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<ClientConfiguration>> getAll() {
        ArrayList<ClientConfiguration> list = new ArrayList<>();
        if (this.configuration != null) {
            list.add(this.configuration);
            return io.reactivex.rxjava3.core.Flowable.p(list);
        }
        return new nr.f_2<>(this.loadConfiguration(), new ResultCallback(list, 3));
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable refresh() {
        io.reactivex.rxjava3.core.Single single = this.service.getClientConfiguration()
                .l(new DispatchingCallback(this, 4))
                .u(ResultMapper.REPOSITORY_ERROR_B);
        return new kr.i_2<>(single);
    }

    public final io.reactivex.rxjava3.core.Maybe<ClientConfiguration> loadConfiguration() {
        try {
            String json = this.preferences.getString("prefs_configuration", null);
            ClientConfiguration configuration = this.gson.fromJson(json, ClientConfiguration.class);
            if (configuration != null) {
                this.configuration = configuration;
                return io.reactivex.rxjava3.core.Maybe.n(configuration);
            }
            return (io.reactivex.rxjava3.core.Maybe<ClientConfiguration>) (io.reactivex.rxjava3.core.Maybe) mr.g_2.a;
        } catch (JsonSyntaxException exception) {
            Timber.e(exception);
            return io.reactivex.rxjava3.core.Maybe.h(
                    new RepositoryException(ErrorType.UNKNOWN_ERROR));
        }
    }

    public final io.reactivex.rxjava3.core.Maybe<ClientConfiguration> saveConfiguration(ClientConfiguration configuration) {
        String json = configuration != null ? this.gson.toJson(configuration) : null;
        this.preferences.edit().putString("prefs_configuration", json).apply();
        return this.loadConfiguration();
    }
}
