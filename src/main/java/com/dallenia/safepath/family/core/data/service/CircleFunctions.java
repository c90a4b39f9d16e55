package com.dallenia.safepath.family.core.data.service;

import api.error.ErrorMapper;

import com.dallenia.safepath.family.core.exception.RepositoryException;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import retrofit2.Response;

/**
 * Mappers of the Circle (parental control) calls of CoreDataService.
 */
public final class CircleFunctions {
    private CircleFunctions() {
    }

    /** The parental control account; a success without a body fails as UNKNOWN_ERROR. */
    public static final Function CIRCLE_ACCOUNT_MAPPER = (Function<Response<?>, Single<?>>) ServiceFunctions::bodyOrError;

    /** A failed category lookup, as a RepositoryException of the error's type. */
    public static final Function CIRCLE_CATEGORY_MAPPER = (Function<Throwable, Single<?>>) throwable ->
            Single.error(new RepositoryException(ErrorMapper.errorTypeOf(throwable)));
}
