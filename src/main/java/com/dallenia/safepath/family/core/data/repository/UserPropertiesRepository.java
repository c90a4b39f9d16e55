/*
 * Stores one UserProperties value as JSON in SharedPreferences under "X-user-properties". save
 * writes the JSON and reads it back through load, and get wraps load as a Flowable. Nothing is
 * kept in memory, so each read parses the stored string again. delete, replace, getAll and refresh
 * throw UnsupportedOperationException.
 */
package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import android.content.SharedPreferences;

import app.analytics.user.UserProperties;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import api.error.ErrorType;

import java.util.List;

public final class UserPropertiesRepository implements Repository {
    public Gson gson;
    public SharedPreferences preferences;

    public UserPropertiesRepository(Gson gson,
                                    SharedPreferences preferences) {
        this.gson = gson;
        this.preferences = preferences;
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe save(Object userProperties) {
        // A null argument writes null, which removes the key; the load that follows then completes
        // empty.
        String userPropertiesJson = userProperties != null ? this.gson.toJson(userProperties) : null;
        this.preferences.edit().putString("X-user-properties", userPropertiesJson).apply();
        // Returns the value as parsed back from preferences, not the object passed in; apply makes
        // the new string visible to getString at once.
        return this.load();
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
    public final io.reactivex.rxjava3.core.Flowable<UserProperties> get(Object id) {
        // load runs when get is called, so the Flowable carries the value stored at that moment.
        return this.load().toFlowable();
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<UserProperties>> getAll() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable refresh() {
        throw new UnsupportedOperationException("Not implemented");
    }

    public final io.reactivex.rxjava3.core.Maybe<UserProperties> load() {
        // Read outside the try, so only parsing failures are caught below.
        String json = this.preferences.getString("X-user-properties", null);
        try {
            // Gson returns null for a null string, so a missing key falls through to the empty
            // result.
            UserProperties userProperties = gson.fromJson(json, UserProperties.class);
            if (userProperties != null) {
                return io.reactivex.rxjava3.core.Maybe.just(userProperties);
            }
        } catch (JsonSyntaxException exception) {
            // Malformed JSON is logged and reported as UNKNOWN_ERROR; the stored string is left in
            // place.
            Timber.e(exception);
            return io.reactivex.rxjava3.core.Maybe.error(
                    new RepositoryException(ErrorType.UNKNOWN_ERROR));
        }
        // Reached only when nothing is stored or the stored JSON parses to null.
        return (io.reactivex.rxjava3.core.Maybe<UserProperties>) (io.reactivex.rxjava3.core.Maybe) io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE;
    }
}
