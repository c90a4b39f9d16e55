/*
 * Keeps one Avatars value as JSON in SharedPreferences under "prefs_avatars" and mirrors it in the
 * avatars field, serving it through the Repository contract as RxJava streams. Reads use the field
 * first and otherwise fall back to loadAvatars, which parses the stored JSON and refills the
 * field. store and delete write or clear the preference, null the field and then reload, so the
 * field follows the preference. refresh fetches from AvatarApi, hands the result to
 * DispatchingCallback built with this repository, and replaces errors through ResultMapper.
 * replace throws.
 */
package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import android.content.SharedPreferences;

import api.service.AvatarApi;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallenia.safepath.family.core.data.model.Avatars;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import app.dispatch.DispatchingCallback;
import api.error.ErrorType;
import support.ResultMapper;

import java.util.Collections;
import java.util.List;

public final class AvatarRepository implements Repository {
    public Gson gson;
    public AvatarApi avatarService;
    public SharedPreferences preferences;
    /**
     * Last parsed Avatars; null sends the next read to SharedPreferences.
     */
    public Avatars avatars;
    public AppSettings service;

    public AvatarRepository(Gson gson, AppSettings service, AvatarApi avatarApi, SharedPreferences preferences) {
        this.gson = gson;
        this.avatarService = avatarApi;
        this.preferences = preferences;
        this.service = service;
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe save(Object object) {
        return this.store((Avatars) object);
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable delete(Object object) {
        // apply() writes to disk later, but the in-memory preferences change at once, so the
        // reload below already sees the key gone.
        this.preferences.edit().remove("prefs_avatars").apply();
        this.avatars = null;
        // With the key removed, the reload completes empty, so the returned Completable simply
        // completes.
        io.reactivex.rxjava3.core.Maybe<Avatars> loaded = this.loadAvatars();
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(loaded);
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe replace(Object object) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<Avatars> get(Object id) {
        // A cached value is emitted without touching preferences; with nothing cached and nothing
        // stored, the Flowable completes empty.
        return (this.avatars != null)
                ? io.reactivex.rxjava3.core.Flowable.just(this.avatars)
                : this.loadAvatars().toFlowable();
    }

    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<Avatars>> getAll() {
        if (this.avatars != null) {
            // The cached path wraps the value in a one-element list; the load path maps through
            // ResultMapper.avatarsToList instead.
            return io.reactivex.rxjava3.core.Flowable.just(Collections.singletonList(this.avatars));
        }
        return new io.reactivex.rxjava3.internal.operators.mixed.MaybeFlatMapPublisher<>(this.loadAvatars(), ResultMapper.avatarsToList);
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable refresh() {
        io.reactivex.rxjava3.core.Single single = this.avatarService.getAvatars()
                .flatMap(new DispatchingCallback(this, 3))
                .onErrorResumeNext(ResultMapper.REPOSITORY_ERROR_A);
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle<>(single);
    }

    public final io.reactivex.rxjava3.core.Maybe<Avatars> loadAvatars() {
        try {
            String json = this.preferences.getString("prefs_avatars", null);
            // Gson returns null for a null string, so a missing key reaches the empty branch
            // instead of throwing.
            Avatars list = this.gson.fromJson(json, Avatars.class);
            if (list != null) {
                this.avatars = list;
                return io.reactivex.rxjava3.core.Maybe.just(list);
            }
            return (io.reactivex.rxjava3.core.Maybe<Avatars>) (io.reactivex.rxjava3.core.Maybe) io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE;
        } catch (JsonSyntaxException exception) {
            Timber.e(exception);
            return io.reactivex.rxjava3.core.Maybe.error(
                    new RepositoryException(ErrorType.UNKNOWN_ERROR));
        }
    }

    public final io.reactivex.rxjava3.core.Maybe<Avatars> store(Avatars list) {
        // A null list stores null, which SharedPreferences treats as removing the key.
        String json = list != null ? this.gson.toJson(list) : null;
        this.preferences.edit().putString("prefs_avatars", json).apply();
        // Clearing the field first leaves loadAvatars as the one place that sets it, so the
        // returned Maybe reflects exactly what was stored.
        this.avatars = null;
        return this.loadAvatars();
    }
}
