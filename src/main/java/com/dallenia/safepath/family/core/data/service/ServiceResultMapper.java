package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.ArrayList;
import java.util.List;

import api.error.ErrorMapper;

/** The profile service's response and error mappers. */
public final class ServiceResultMapper {

    private ServiceResultMapper() {
    }

    /** A failed profile request errors with its repository error. */
    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> completableErrorMapper = ErrorMapper::toSingleError;

    /** The stored profiles as a list the caller may change. */
    public static final io.reactivex.rxjava3.functions.Function<List<Profile>, List<Profile>> profileListMapper = ArrayList::new;

    /** A successful devices response gives its list; anything else the response error. */
    public static final io.reactivex.rxjava3.functions.Function<retrofit2.Response<List<Device>>, io.reactivex.rxjava3.core.Single<List<Device>>> devicesResponseMapper = response -> {
        List<Device> devices = response.isSuccessful() ? response.body() : null;
        return devices != null ? io.reactivex.rxjava3.core.Single.just(devices) : ErrorMapper.responseToMaybeError(response);
    };

    /** A failed profile fetch errors with its repository error. */
    public static final io.reactivex.rxjava3.functions.Function<Throwable, org.reactivestreams.Publisher<Profile>> profileCompletableMapper =
            throwable -> io.reactivex.rxjava3.core.Flowable.error(ErrorMapper.toRepositoryException(throwable));
}
