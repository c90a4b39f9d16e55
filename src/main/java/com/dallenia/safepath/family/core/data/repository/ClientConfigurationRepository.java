/*
 * Keeps one ClientConfiguration as JSON in SharedPreferences under "prefs_configuration", mirrored
 * in the configuration field, and serves it through the Repository contract. Reads prefer the
 * field and fall back to loadConfiguration, which parses the preference and refills the field.
 * save, replace and delete write or remove the preference and then reload. refresh downloads from
 * ClientConfigApi, stores a usable body through saveConfiguration, and turns every failure into a
 * RepositoryException whose type comes from ErrorMapper.
 */
package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import android.content.SharedPreferences;

import api.service.ClientConfigApi;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallenia.safepath.family.core.data.model.ClientConfiguration;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import api.error.ErrorMapper;
import api.error.ErrorType;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public final class ClientConfigurationRepository implements Repository {
    public Gson gson;
    public ClientConfigApi service;
    public SharedPreferences preferences;
    /**
     * Last parsed configuration; only loadConfiguration sets it non-null and only delete clears
     * it.
     */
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
        // Both the stored and the cached value are gone before the reload runs.
        this.preferences.edit().remove("prefs_configuration").apply();
        this.configuration = null;
        io.reactivex.rxjava3.core.Maybe<ClientConfiguration> loaded = this.loadConfiguration();
        // After removal the reload completes empty, so the returned Completable just completes.
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(loaded);
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe replace(Object object) {
        // Same write as saveConfiguration; a null object stores null, so the reload completes
        // empty while the configuration field keeps its previous value.
        String json = object != null ? this.gson.toJson(object) : null;
        this.preferences.edit().putString("prefs_configuration", json).apply();
        return this.loadConfiguration();
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<ClientConfiguration> get(Object id) {
        // Once a configuration is loaded, later calls emit the cached value without reading
        // preferences again.
        return this.configuration != null
                ? io.reactivex.rxjava3.core.Flowable.just(this.configuration)
                : this.loadConfiguration().toFlowable();
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<ClientConfiguration>> getAll() {
        // A new list on every call; on the cached path it holds exactly that one value.
        ArrayList<ClientConfiguration> list = new ArrayList<>();
        if (this.configuration != null) {
            list.add(this.configuration);
            return io.reactivex.rxjava3.core.Flowable.just(list);
        }
        // If nothing is stored, the map never runs and the Flowable completes empty rather than
        // emitting an empty list.
        return this.loadConfiguration().map(loaded -> {
            list.add(loaded);
            return (List<ClientConfiguration>) list;
        }).toFlowable();
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable refresh() {
        // The Single emits the configuration as read back after saving; CompletableFromSingle
        // below drops that value and keeps only success or failure.
        io.reactivex.rxjava3.core.Single single = this.service.getClientConfiguration()
                .flatMap(apiResponse -> {
                    // A successful response with a body is stored; anything else fails with the
                    // response's error type and nothing is stored.
                    if (apiResponse.isSuccessful()) {
                        ClientConfiguration clientConfiguration = apiResponse.body();
                        if (clientConfiguration != null) {
                            // Maybe.toSingle fails with NoSuchElementException if the reload is
                            // empty; the error handler below converts that as well.
                            return saveConfiguration(clientConfiguration).toSingle();
                        }
                        RepositoryException repositoryException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        Timber.e(repositoryException);
                        return io.reactivex.rxjava3.core.Single.<ClientConfiguration>error(repositoryException);
                    }
                    // Non-2xx: ErrorMapper reads the error type from the response, and this case
                    // is logged as a warning, not an error.
                    RepositoryException repositoryException = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse));
                    Timber.w(repositoryException);
                    return io.reactivex.rxjava3.core.Single.<ClientConfiguration>error(repositoryException);
                })
                .onErrorResumeNext(error -> {
                    Timber.e(error);
                    return io.reactivex.rxjava3.core.Single.error(new RepositoryException(ErrorMapper.errorTypeOf(error)));
                });
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle<>(single);
    }

    /**
     * A missing key gives a null string, which Gson parses to null, so the result is an empty
     * Maybe rather than an error.
     */
    public final io.reactivex.rxjava3.core.Maybe<ClientConfiguration> loadConfiguration() {
        try {
            String json = this.preferences.getString("prefs_configuration", null);
            ClientConfiguration configuration = this.gson.fromJson(json, ClientConfiguration.class);
            if (configuration != null) {
                this.configuration = configuration;
                return io.reactivex.rxjava3.core.Maybe.just(configuration);
            }
            return (io.reactivex.rxjava3.core.Maybe<ClientConfiguration>) (io.reactivex.rxjava3.core.Maybe) io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE;
        } catch (JsonSyntaxException exception) {
            Timber.e(exception);
            return io.reactivex.rxjava3.core.Maybe.error(
                    new RepositoryException(ErrorType.UNKNOWN_ERROR));
        }
    }

    public final io.reactivex.rxjava3.core.Maybe<ClientConfiguration> saveConfiguration(ClientConfiguration configuration) {
        String json = configuration != null ? this.gson.toJson(configuration) : null;
        // A null configuration writes null, which SharedPreferences treats as removing the key.
        this.preferences.edit().putString("prefs_configuration", json).apply();
        return this.loadConfiguration();
    }
}
