/*
 * RxJava Function serving two ProfileRepository steps, chosen by kind. Kind 0 turns a retrofit
 * Response holding a profile list into a save of a map keyed by profile id. Every other kind loads
 * the stored profiles and combines them with the input through MultiCaseMapper case 3. That branch
 * subscribes on the repository's scheduler and delivers on its main-thread scheduler.
 */
package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import api.error.ErrorMapper;
import api.error.ErrorType;
import app.functions.MultiCaseMapper;

import java.util.HashMap;
import java.util.List;

public final class ProfileResultMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final ProfileRepository repository;

    public ProfileResultMapper(ProfileRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object arg1) {
        ProfileRepository profileRepository = this.repository;
        int i = this.kind;

        switch (i) {
            case 0: {
                retrofit2.Response response = (retrofit2.Response) arg1;
                if (response.isSuccessful()) {
                    List<Profile> profiles = (List<Profile>) response.body();
                    if (profiles != null) {
                        // Keys are boxed Long ids; a repeated id keeps the last profile, so two
                        // profiles both with id 7 leave only the second saved.
                        HashMap<Long, Profile> profileMap = new HashMap<>();
                        for (Profile profile : profiles) {
                            profileMap.put(profile.getId(), profile);
                        }
                        return profileRepository.saveProfiles(profileMap);
                    } else {
                        Exception exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        Timber.e(exception);
                        return io.reactivex.rxjava3.core.Completable.error(exception);
                    }
                } else {
                    // Non-2xx responses become ErrorMapper.responseToSingleError's error; a 2xx
                    // with no body fails above with UNKNOWN_ERROR.
                    return ErrorMapper.responseToSingleError(response);
                }
            }
            default: {
                // With no stored profiles the Maybe completes empty, MultiCaseMapper is never
                // called and the Completable just completes.
                return new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable<>(profileRepository.loadProfiles(), new MultiCaseMapper(profileRepository, arg1, 3))
                        .subscribeOn(profileRepository.scheduler)
                        .observeOn(profileRepository.schedulerProvider.mainThreadScheduler());
            }
        }
    }
}
