package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import androidx.core.util.Pair;

import java.util.List;

/**
 * Profile operations returning Single or Completable. The deprecated methods at the end answer
 * synchronously instead.
 */
public interface ProfileService {

    io.reactivex.rxjava3.core.Maybe<Profile> fetchProfile(Long id, Pair<Boolean, String> callback);

    Completable refresh();

    /** Reloads this one profile from the server into the local store. */
    Completable refresh(Long profileId);

    void saveLocalProfile(Profile profile);

    Profile getLocalProfile();

    Completable removeProfile(Long id);

    Single<Profile> getProfileById(Long profileId);

    Single<Profile> getCurrentProfile();

    /** The profile with this id, under the name the screens ask for it by. */
    default Single<Profile> getAsync(Long profileId) {
        return getProfileById(profileId);
    }

    /** The signed-in user's own profile. */
    /** The logged-in user's own profile, under the name the screens read it by (profileService.async). */
    default Single<Profile> getAsync() {
        return getCurrentProfile();
    }

    default Single<Profile> getOwnAsync() {
        return getCurrentProfile();
    }

    Single<List<Profile>> getProfileList();

    Single<List<ProfileWithDevices>> getProfilesWithDevices();

    /**
     * saveProfile emits the saved profile, while saveProfileAsync only signals completion.
     */
    Single<Profile> saveProfile(Profile profile);

    Completable saveProfileAsync(Profile profile);

    Completable updateProfile(Profile profile);

    /** Fetches the devices of this profile, stores them and posts DEVICES_REFRESHED. */
    Completable refreshDevicesByProfileId(Long id);

    // Synchronous methods (do not use them)

    @Deprecated
    boolean isProfileAvailable(Long id);

    @Deprecated
    boolean isProfileCached(Long id);

    @Deprecated
    Profile get();

    @Deprecated
    List<Profile> getAll();

    @Deprecated
    Profile getProfileByIdSync(Long profileId);

    // The names the screens call these by.

    /** Every profile of the account. */
    default Single<List<Profile>> getAllAsync() {
        return getProfileList();
    }

    /** The signed-in user's profile. */
    default Single<Profile> getLoggedProfile() {
        return getCurrentProfile();
    }

    /** The same profile, under the other names screens use. */
    default Single<Profile> getOwnProfile() {
        return getCurrentProfile();
    }

    default Single<Profile> loadCurrentProfile() {
        return getCurrentProfile();
    }

    /** One profile, by id. */
    default Single<Profile> getProfile(Long profileId) {
        return getProfileById(profileId);
    }

    /** Every profile of the account, once. */
    default Single<List<Profile>> getProfiles() {
        return getProfileList();
    }

    /** The account's child profiles. */
    default Single<List<Profile>> getChildren() {
        return getProfileList().map(profiles -> {
            List<Profile> children = new java.util.ArrayList<>();
            for (Profile profile : profiles) {
                if (profile.getType() == com.dallenia.safepath.family.core.data.model.ProfileType.Child) {
                    children.add(profile);
                }
            }
            return children;
        });
    }

    /** The stored profile with this id, or null (synchronous, like getProfileByIdSync). */
    @Deprecated
    default Profile findById(Long profileId) {
        return getProfileByIdSync(profileId);
    }

    /** The stored profile with this id, or null (getProfileByIdSync). */
    default Profile getById(Long id) {
        return getProfileByIdSync(id);
    }

    /** Creates the profile on the server (saveProfile). */
    default Single<Profile> create(Profile profile) {
        return saveProfile(profile);
    }

    /** Pulls the profile's devices from the server into the local store (refreshDevicesByProfileId). */
    default Completable syncProfile(Long id) {
        return refreshDevicesByProfileId(id);
    }

    /** Sends the JSON patch (PatchUtils.createPatch) for the profile; the name callers use for fetchProfile(id, patch). */
    default io.reactivex.rxjava3.core.Maybe<Profile> updateProfile(Long id, Pair<Boolean, String> patch) {
        return fetchProfile(id, patch);
    }

    /** The stored profile with this id, read synchronously (the original a patch is diffed against). */
    default Profile fetchProfile(Long id) {
        return getProfileByIdSync(id);
    }

    /** Patches the profile (the screens' name for {@link #fetchProfile(Long, Pair)}). */
    default io.reactivex.rxjava3.core.Maybe<Profile> update(Long id, Pair<Boolean, String> patch) {
        return fetchProfile(id, patch);
    }

    /** Deletes the profile on the server and here (the implementation's updateProfile(Profile)). */
    default Completable delete(Profile profile) {
        return updateProfile(profile);
    }

    /** Whether the profile is stored. */
    default boolean hasProfile(Long profileId) {
        return getProfileByIdSync(profileId) != null;
    }

    /** The stored profile, as an Observable. */
    default io.reactivex.rxjava3.core.Observable<Profile> getProfileWithUpdates(Long profileId) {
        return getProfileById(profileId).toObservable();
    }

    /** Removes the profile from the local store only. */
    Completable deleteCached(Profile profile);

    /** Removes the home base from the Home profile: its Router devices are deleted on the server and here. */
    Completable removeHomeBase(Profile homeProfile);

    /**
     * After a device has moved to another profile on the server, reloads its former profile and the devices stored
     * under it, so neither the stored profile nor a stored device still lists it there.
     */
    Completable removeDeviceFromProfile(Long profileId);

}
