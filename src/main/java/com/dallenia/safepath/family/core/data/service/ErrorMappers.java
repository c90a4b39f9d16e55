package com.dallenia.safepath.family.core.data.service;

import api.error.ErrorMapper;

/**
 * Error mappers of the device code requests: the primary one (sending a code) turns any error
 * into a repository error; the secondary one (confirming a code) keeps the server's request error
 * (e.g. a wrong code) and maps anything else.
 */
public final class ErrorMappers {

    private ErrorMappers() {
    }

    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> errorMapperPrimary = ErrorMapper::toSingleError;

    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> errorMapperSecondary =
            throwable -> io.reactivex.rxjava3.core.Completable.error(ErrorMapper.ensureApiError(throwable));
}
