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
}
