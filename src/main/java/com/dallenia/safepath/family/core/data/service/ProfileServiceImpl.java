/*
 * Serves profiles from a local ProfileRepository and the remote ProfileApi, using DeviceService
 * for the current device and for the devices of a profile. Synchronous getters block on the
 * repository's first emission and fall back to null or an empty list on any error. Asynchronous
 * methods chain an API call, a repository write and then a follow-up task (RefreshBroadcastTask,
 * ProfileRefreshTask or ProfileFlatMapper) in doOnComplete, so the task runs only after the write
 * succeeds. Several steps go through multi-case function objects, whose integer argument picks the
 * step. A local draft profile is kept in SharedPreferences as Gson JSON under PREFS_LOCAL_PROFILE.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import android.content.SharedPreferences;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType;
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices;
import com.dallenia.safepath.family.core.data.repository.ProfileRepository;
import com.dallenia.safepath.family.core.data.repository.ProfileRepositoryFunction;

import api.service.ProfileApi;
import dispatch.ProfileFlatMapper;
import app.talvario.DriveManager;
import org.greenrobot.eventbus.EventBus;
import app.functions.MultiCaseMapper;
import parentalcontrol.SwitchFunction;
import profile.ProfileMapper;
import app.common2.DeviceStateManager;
import util.JsonUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProfileServiceImpl implements ProfileService {
    public final ProfileApi profileApi;
    /**
     * Despite its name, this field holds a Retrofit instance.
     */
    public final retrofit2.Retrofit gson;
    public final SharedPreferences preferences;
    public final ProfileRepository profileRepository;
    public final DeviceService deviceProvider;
    public final EventBus apiErrorHandler;
    /**
     * The lazy wrapper defers resolving MessageService until something calls get() on it.
     */
    public final dagger.Lazy<MessageService> accountProvider;
    public final DeviceStateManager settingsStore;
    /**
     * get() on this lazy is called in refresh() when the chain is built, not when it is
     * subscribed.
     */
    public final dagger.Lazy<DriveManager> workSchedulerProvider;
    public final ProfileMapper profileMapper;

    public ProfileServiceImpl(ProfileRepository profileRepository,
                              ProfileApi profileApi,
                              DeviceService deviceProvider,
                              SharedPreferences preferences,
                              dagger.Lazy<MessageService> accountProvider,
                              DeviceStateManager settingsStore,
                              retrofit2.Retrofit gson,
                              EventBus apiErrorHandler,
                              dagger.Lazy<DriveManager> workSchedulerProvider,
                              ProfileMapper profileMapper) {
        this.profileRepository = profileRepository;
        this.profileApi = profileApi;
        this.deviceProvider = deviceProvider;
        this.preferences = preferences;
        this.accountProvider = accountProvider;
        this.settingsStore = settingsStore;
        this.gson = gson;
        this.apiErrorHandler = apiErrorHandler;
        this.workSchedulerProvider = workSchedulerProvider;
        this.profileMapper = profileMapper;
    }

    @Override
    public Profile getProfileByIdSync(Long id) {
        try {
            // blockingFirst blocks the calling thread. A stream that errors or completes without
            // emitting throws, and the catch turns that into null.
            return (Profile) profileRepository.get(id).blockingFirst();
        } catch (Exception e) {
            Timber.w(e);
            return null;
        }
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe<Profile> fetchProfile(Long id, androidx.core.util.Pair<Boolean, String> patchWrapper) {
        // Only a first value exactly equal to true, together with a non-null second value, sends a
        // request. For example Pair(true, "[...]") patches, while Pair(true, null), Pair(false,
        // "[...]") and Pair(null, "[...]") return an empty Maybe.
        if (patchWrapper.first != null && patchWrapper.first && patchWrapper.second != null) {
            // patchWrapper.second is sent unchanged as the body, with the JSON Patch media type
            // "application/json-patch+json".
            okhttp3.RequestBody patchBody = okhttp3.RequestBody.create(patchWrapper.second, okhttp3.MediaType.parse("application/json-patch+json"));

            // MultiCaseMapper case 11, built with this service and the id, turns the update
            // response into the resulting Maybe.
            return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe<>(profileApi.updateProfile(id, patchBody), new MultiCaseMapper(this, id, 11));
        }

        // With no differences no request is made. The shared io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE instance is returned, cast
        // to the Profile type.
        Timber.d("profileId:%s|patch doesn't have any differences.", id);

        // The double cast through the raw Maybe is needed because the shared empty instance is not
        // typed as Maybe<Profile>.
        return (io.reactivex.rxjava3.core.Maybe<Profile>) (io.reactivex.rxjava3.core.Maybe) io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE;
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Profile> saveProfile(Profile profile) {
        // ProfileRepository.update posts the profile and its result is then saved locally.
        // DeviceServiceFunction case 1 then maps the stored profile to the returned Single.
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle<>(profileRepository.update(profile).flatMap(profileRepository::save), new DeviceServiceFunction(this, 1))
                .toSingle();
    }

    /**
     * Creates the profile on the back end (ProfileRepository.update posts it; the id comes back in
     * X-Resource-Id), stores the created profile locally and drops the local draft
     * (PREFS_LOCAL_PROFILE), as saveProfile's tail does.
     */
    @Override
    public io.reactivex.rxjava3.core.Single<Profile> create(Profile profile) {
        // If update or save completes empty, toSingle fails with NoSuchElementException and the
        // refresh task never runs. Otherwise ProfileRefreshTask case 1 runs once, then the created
        // profile is emitted.
        return profileRepository.update(profile).flatMap(profileRepository::save).toSingle()
                .flatMap(created -> io.reactivex.rxjava3.core.Completable.fromAction(new ProfileRefreshTask(this, 1))
                        .andThen(io.reactivex.rxjava3.core.Single.just(created)));
    }

    @Override
    public io.reactivex.rxjava3.core.Completable updateProfile(Profile profile) {
        long profileId = profile.getId();
        // The delete call takes a relative path built from the id. For id 42 it is
        // "api/profile/42".
        String endpoint = "api/profile/" + profileId;

        io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable deleteCompletable = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(this.profileApi.deleteProfile(endpoint), ResultMapper.responseErrorMapper);
        // ResultMapper case 13 turns a failed delete response into an error, and
        // completableErrorMapper decides how any delete error resumes. saveProfileAsync runs only
        // once that part completes, so the update is a delete followed by a save.
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext(deleteCompletable, ServiceResultMapper.completableErrorMapper)
                .andThen(this.saveProfileAsync(profile));
    }

    @Override
    public Profile get() {
        // A missing device or a device without a profile returns null without touching the
        // repository.
        Device device = deviceProvider.get();
        return device != null && device.getProfile() != null
                ? getProfileByIdSync(device.getProfile())
                : null;
    }

    @Override
    public List<Profile> getAll() {
        try {
            // Any error, including an empty stream, gives the immutable Collections.emptyList().
            return (List<Profile>) profileRepository.getAll().map(ServiceResultMapper.profileListMapper).blockingFirst();
        } catch (Exception e) {
            Timber.w(e);
            return Collections.emptyList();
        }
    }

    @Override
    public boolean isProfileCached(Long childId) {

        // Despite its name, this returns true when the stored profile has a weekday or weekend
        // bedtime off-time.
        return matchesOffTimeTypes(childId, Arrays.asList(
                ProfileOffTimeType.BedTimeWeekday,
                ProfileOffTimeType.BedTimeWeekend));
    }

    @Override
    public boolean isProfileAvailable(Long childId) {
        // Returns true when the stored profile has at least one off-time of type OffTime.
        return matchesOffTimeTypes(childId, Collections.singletonList(ProfileOffTimeType.OffTime));
    }

    public boolean matchesOffTimeTypes(Long childId, List<ProfileOffTimeType> profileOffTimeTypes) {
        Profile profile = this.getProfileByIdSync(childId);
        // A missing profile, missing data, a null off-time list or an empty one all give false.
        return profile != null && profile.getData() != null
                && profile.getData().getOffTimes() != null
                && profile.getData().getOffTimes().stream().anyMatch(offTime -> profileOffTimeTypes.contains(offTime.getType()));
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Profile> getProfileById(Long profileId) {
        // Fails with NoSuchElementException if the repository stream completes without emitting.
        return profileRepository.get(profileId).firstOrError();
    }

    @Override
    public void saveLocalProfile(Profile profile) {
        // apply() writes to disk in the background. SharedPreferences updates its in-memory copy
        // at once, so an immediate getLocalProfile already sees the new draft.
        preferences.edit().putString("PREFS_LOCAL_PROFILE", JsonUtils.getGson().toJson(profile)).apply();
    }

    @Override
    public Profile getLocalProfile() {
        // With no draft stored, getString returns null and Gson's fromJson returns null for a null
        // string.
        return JsonUtils.getGson().fromJson(preferences.getString("PREFS_LOCAL_PROFILE", null), Profile.class);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable saveProfileAsync(Profile profile) {
        io.reactivex.rxjava3.core.Completable saveCompletable;
        // A null profile saves nothing, yet the ProfileFlatMapper case 7 task still runs on
        // completion, with a null profile.
        if (profile == null) {
            saveCompletable = io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
        } else {
            // ProfileRepositoryFunction case 1 maps the profile to the repository operation that
            // stores it.
            saveCompletable = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(io.reactivex.rxjava3.core.Single.just(profile), new ProfileRepositoryFunction(profileRepository, 1));
        }
        return saveCompletable.doOnComplete(new ProfileFlatMapper(this, profile, 7));
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refreshDevicesByProfileId(Long profileId) {

        // throwableToFailure (case 16) turns fetch errors into ErrorMapper.toMaybeError.
        // listToSingleMapper (case 15) hands the list to io.reactivex.rxjava3.core.Flowable.fromIterable before ProfileDeviceMapper case
        // 2 runs.
        io.reactivex.rxjava3.core.Flowable profileDevices = profileApi.getProfileDevices(profileId.toString())
                .flatMap(ServiceResultMapper.devicesResponseMapper)
                .onErrorResumeNext(ResultMapper.throwableToFailure)
                .flatMapPublisher(ResultMapper.listToSingleMapper)
                .flatMap(new ProfileDeviceMapper(this, 2));
        // FlowableToListSingle gathers every mapped device into one list before
        // DeviceServiceFunction case 2 turns it into a Completable. The broadcast runs only if
        // that Completable completes.
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableToListSingle<>(profileDevices)
                .flatMapCompletable(new DeviceServiceFunction(this, 2))
                .doOnComplete(new RefreshBroadcastTask(this, 2));

    }

    @Override
    public io.reactivex.rxjava3.core.Completable removeProfile(Long profileId) {
        // ResultMapper case 14 turns the profile response into a one-item Flowable, or into an
        // error for a failed response or a null body.
        io.reactivex.rxjava3.core.Flowable profileObservable = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapPublisher<>(profileApi.getProfile(profileId), ResultMapper.profileResponseMapper);
        // Fetch errors are handed to profileCompletableMapper. Each emitted profile is then
        // processed by ProfileDeviceMapper case 0, and ProfileRefreshTask case 0 follows a
        // successful run.
        io.reactivex.rxjava3.core.Completable removal = new io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorNext<>(profileObservable, ServiceResultMapper.profileCompletableMapper)
                .flatMapCompletable(new ProfileDeviceMapper(this, 0))
                .doOnComplete(new ProfileRefreshTask(this, 0));
        // Only after removal completes is the current profile loaded. SwitchFunction case 5 then
        // receives it together with the removed id.
        return removal.andThen(new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(getCurrentProfile(), new SwitchFunction(this, profileId, 5)));
    }



    @Override
    public io.reactivex.rxjava3.core.Single<List<ProfileWithDevices>> getProfilesWithDevices() {
        // Maps the stored profile list to ProfileWithDevices entries through ProfileDeviceMapper
        // case 1.
        return new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(getProfileList(), new ProfileDeviceMapper(this, 1));
    }


    public io.reactivex.rxjava3.core.Completable cacheProfileDevices(Profile profile) {
      // Despite its name, this deletes the profile from the repository. The Completable completes
      // whether or not the delete Maybe emits, and then broadcast case 1 runs.
      return new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(profileRepository.deleteProfile(profile))
              .doOnComplete(new RefreshBroadcastTask(this, 1));
    }

    /**
     * Reloads one profile from the server (profileResponseMapper turns a failed or empty response
     * into an error) and stores it, as a profile-changed notification for that id asks.
     */
    @Override
    public io.reactivex.rxjava3.core.Completable refresh(Long profileId) {
        // The broadcast runs only after the fetched profile has been saved. A failed fetch skips
        // both the save and the broadcast.
        return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapPublisher<>(profileApi.getProfile(profileId), (io.reactivex.rxjava3.functions.Function) ResultMapper.profileResponseMapper)
                .flatMapMaybe(profile -> profileRepository.save((Profile) profile))
                .ignoreElements()
                .doOnComplete(new RefreshBroadcastTask(this, 0));
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refresh() {
        // A failed repository refresh skips the broadcast and the setup. A failed DriveManager
        // setup is swallowed, so refresh() still completes.
        return profileRepository.refresh()
                .doOnComplete(new RefreshBroadcastTask(this, 0))
                .andThen(workSchedulerProvider.get().setup().onErrorComplete());
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Profile> getCurrentProfile() {
        // DeviceServiceFunction case 0 turns the loaded current device into its profile Single.
        return deviceProvider.loadCurrentDevice().flatMap(new DeviceServiceFunction(this, 0));
    }

    @Override
    public io.reactivex.rxjava3.core.Single<List<Profile>> getProfileList() {
        // Takes only the repository's first list. An empty stream fails with
        // NoSuchElementException.
        return profileRepository.getAll().firstOrError();
    }

    @Override
    public io.reactivex.rxjava3.core.Completable deleteCached(Profile profile) {
        // Runs the same broadcast task, case 1, as cacheProfileDevices, but after
        // repository.delete instead of deleteProfile.
        return profileRepository.delete(profile).doOnComplete(new RefreshBroadcastTask(this, 1));
    }

    /**
     * After a device has moved to another profile on the server, reloads its former profile and reads each device it
     * holds here again, so neither the stored profile nor a stored device names the moved device under it.
     */
    @Override
    public io.reactivex.rxjava3.core.Completable removeDeviceFromProfile(Long profileId) {
        // defer reads the device list only after the profile refresh completes, not when this
        // method is called. concatMapCompletable refreshes the devices one at a time, and the
        // first failure stops the rest.
        return refresh(profileId).andThen(io.reactivex.rxjava3.core.Observable.defer(() -> io.reactivex.rxjava3.core.Observable.fromIterable(deviceProvider.getDevicesByProfile(profileId)))
                .concatMapCompletable(device -> deviceProvider.refreshDevice(device.getUdid())));
    }

    /**
     * Removes the given profile's Router devices one after another. A profile without a Router
     * completes at once, and a failed removal stops the remaining ones.
     */
    @Override
    public io.reactivex.rxjava3.core.Completable removeHomeBase(Profile homeProfile) {
        // The home base is the Home profile's Router device (read when subscribed).
        return io.reactivex.rxjava3.core.Observable.defer(() -> io.reactivex.rxjava3.core.Observable.fromIterable(deviceProvider.getDevicesByProfile(homeProfile.getId())))
                .filter(device -> device.getType() == com.dallenia.safepath.family.core.data.model.DeviceType.Router)
                .concatMapCompletable(deviceProvider::removeDevice);
    }
}
