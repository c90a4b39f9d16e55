package com.dallenia.safepath.family.core.data.repository;

import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.Map;

/**
 * Local profile writes of the {@link ProfileRepository}. Kind 1 (built with the repository only)
 * stores the profile it is given and completes; kind 3 (built with the profile) puts that profile
 * into the stored profiles map it is given, saves the map and emits the profile.
 */
public final class ProfileRepositoryFunction implements io.reactivex.rxjava3.functions.Function {
    public final ProfileRepository repository;
    public final Profile profile;
    public final int kind;

    public ProfileRepositoryFunction(ProfileRepository repository, int kind) {
        this(repository, null, kind);
    }

    public ProfileRepositoryFunction(ProfileRepository repository, Profile profile, int kind) {
        this.repository = repository;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 3) {
            Map<Long, Profile> profiles = (Map<Long, Profile>) value;
            profiles.put(profile.getId(), profile);
            return repository.saveProfiles(profiles).andThen(io.reactivex.rxjava3.core.Maybe.just(profile));
        }
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(repository.add((Profile) value));
    }
}
