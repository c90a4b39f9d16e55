package com.dallenia.safepath.family.core.data.service;

/**
 * A successful bodiless response completes; a failed one errors with its repository error, a 403 (a refused
 * confirmation code) as INVALID_OTP: the work of GetMapper kind 0, which this hands the response to.
 */
public final class Ok implements io.reactivex.rxjava3.functions.Function<retrofit2.Response<Void>, io.reactivex.rxjava3.core.Completable> {
    public static final Ok instance = new Ok();

    private Ok() {
    }

    @Override
    public io.reactivex.rxjava3.core.Completable apply(retrofit2.Response<Void> response) {
        return (io.reactivex.rxjava3.core.Completable) GetMapper.CASE_0.apply(response);
    }
}
