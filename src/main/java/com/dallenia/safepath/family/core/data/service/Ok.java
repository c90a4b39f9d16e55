package com.dallenia.safepath.family.core.data.service;

import api.error.ErrorMapper;

/** A successful bodiless response completes; a failed one errors with its repository error. */
public final class Ok implements io.reactivex.rxjava3.functions.Function<retrofit2.Response<Void>, io.reactivex.rxjava3.core.Completable> {
    public static final Ok instance = new Ok();

    private Ok() {
    }

    @Override
    public io.reactivex.rxjava3.core.Completable apply(retrofit2.Response<Void> response) {
        return response.isSuccessful() ? io.reactivex.rxjava3.core.Completable.complete() : ErrorMapper.responseToSingleError(response);
    }
}
