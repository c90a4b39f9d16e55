/*
 * Keeps profiles as a Map<Long, Profile> and syncs them with ProfileApi. BackgroundTask kind 6
 * reads the map and UiTask kind 7 writes it. refresh passes the fetched profiles to
 * ProfileResultMapper kind 0, and delete passes one profile to kind 1. add hands one profile to a
 * data.mapping.ResultMapper of kind 10. update creates the profile remotely and then fetches it
 * again by the returned id. The Object overloads cast and forward to the typed methods, and save
 * and deleteProfile both end in add.
 */
package com.dallenia.safepath.family.core.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import api.service.ProfileApi;
import app.device.SchedulerProvider;
import support.ResultMapper;
import app.ui.callbacks.UiTask;
import app.background2.BackgroundTask;

public final class ProfileRepository implements DataRepository {
    /** Pairs two loads of a profile: the copy to edit first, the unchanged original second. */
    public static final io.reactivex.rxjava3.functions.BiFunction<Profile, Profile, kotlin.Pair<Profile, Profile>> COMBINE_PROFILES =
            (edited, original) -> new kotlin.Pair<>(edited, original);

    /**
     * Keys are Long ids, and this captured type lets Gson read map keys back as Long rather than
     * String.
     */
    public static final Type profileMapType =
            new TypeToken<Map<Long, Profile>>() {}.getType();

    public final Gson gson;
    public final ProfileApi api;
    public final SharedPreferences preferences;
    public final SchedulerProvider schedulerProvider;

    public final io.reactivex.rxjava3.core.Scheduler scheduler;

    public ProfileRepository(
            Gson gson,
            ProfileApi api,
            SharedPreferences preferences,
            SchedulerProvider schedulerProvider) {
        this.gson = gson;
        this.api = api;
        this.preferences = preferences;
        this.schedulerProvider = schedulerProvider;
        // A single-thread scheduler is created once per repository instance, at construction.
        this.scheduler = schedulerProvider.newSingleThreadScheduler();
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refresh() {
        // Any error, whether from the request or from the kind-0 mapper, is replaced by
        // PROFILE_REFRESH_ERROR.
        return api.getAll()
                .flatMapCompletable(
                        new ProfileResultMapper(this, 0))
                .onErrorResumeNext(ResultMapper.PROFILE_REFRESH_ERROR);
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe add(Object o) {
        // Forwards to add(Profile); an argument of another type fails here with
        // ClassCastException.
        return add((Profile) o);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable delete(Object o) {
        Profile profile = (Profile) o;
        // A null profile returns io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE and builds no mapper.
        return (profile == null) ? io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE :
                new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(io.reactivex.rxjava3.core.Single.just(profile),
                        new ProfileResultMapper(this, 1));
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe update(Object o) {
        return update((Profile) o);
    }

    public io.reactivex.rxjava3.core.Flowable<Profile> get(Long profileId) {
        // The id and the loaded map meet in the kind-8 mapper; when nothing is stored the Maybe
        // completes and the Flowable emits nothing.
        return loadProfiles()
                .flatMapPublisher(new data.mapping.ResultMapper(profileId, 8));
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable get(Object o) {
        // The cast selects the get(Long) overload, and a null argument is forwarded as a null id.
        return get((Long) o);
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<Profile>> getAll() {
        // Empty storage yields an empty Flowable, not an empty list.
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(loadProfiles(), ResultMapper.PROFILE_MAP_TO_LIST)
                .toFlowable();
    }

    public io.reactivex.rxjava3.core.Maybe<Profile> add(Profile profile) {
        // A null profile returns io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE. The raw double cast is unchecked and only adapts the
        // generic type.
        return (profile == null) ?
                (io.reactivex.rxjava3.core.Maybe<Profile>) (io.reactivex.rxjava3.core.Maybe) io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE :
                io.reactivex.rxjava3.core.Single.just(profile)
                        .flatMapMaybe(new data.mapping.ResultMapper(this, 10));
    }

    public io.reactivex.rxjava3.core.Maybe<Profile> update(Profile profile) {
        // Runs createProfile, then the kind-9 mapper on its response, then getProfile for the
        // created id; firstElement keeps at most one mapped profile, and an error at any step goes
        // to PROFILE_UPDATE_ERROR.
        return api.createProfile(profile)
                .flatMapMaybe(new data.mapping.ResultMapper(profile, 9))
                // only the id comes back: the created profile is read back as the server holds it, with its data
                .flatMap(created -> new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapPublisher<retrofit2.Response<Profile>, Profile>(api.getProfile(((Profile) created).getId()),
                        (io.reactivex.rxjava3.functions.Function) com.dallenia.safepath.family.core.data.service.ResultMapper.profileResponseMapper).firstElement())
                .onErrorResumeNext(ResultMapper.PROFILE_UPDATE_ERROR);
    }

    public io.reactivex.rxjava3.core.Maybe<Map<Long, Profile>> loadProfiles() {
        // BackgroundTask kind 6 runs only when the Maybe is subscribed, so each subscription reads
        // the current map.
        return io.reactivex.rxjava3.core.Maybe.fromCallable(new BackgroundTask(this, 6));
    }

    public io.reactivex.rxjava3.core.Completable saveProfiles(Map<Long, Profile> map) {
        // The map is written by UiTask kind 7 only when the returned Completable is subscribed.
        return io.reactivex.rxjava3.core.Completable.fromAction(
                new UiTask(this, map, 7));
    }

    /** Stores the profile locally (= add). */
    public io.reactivex.rxjava3.core.Maybe<Profile> save(Profile profile) {
        return add(profile);
    }

    /** Stores the patched profile locally (called after every accepted patch), as refresh(id) does. */
    public io.reactivex.rxjava3.core.Maybe<Profile> deleteProfile(Profile profile) {
        // Goes through save and then add, so a null profile yields an empty Maybe here too.
        return save(profile);
    }
}
