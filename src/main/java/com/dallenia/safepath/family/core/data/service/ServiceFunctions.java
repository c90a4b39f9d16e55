package com.dallenia.safepath.family.core.data.service;

import api.error.ErrorMapper;
import api.error.ErrorType;

import com.dallenia.safepath.family.core.data.model.circle.CircleCategory;
import com.dallenia.safepath.family.core.data.model.circle.CircleUrlResponse;
import com.dallenia.safepath.family.core.exception.RepositoryException;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import retrofit2.Response;

/**
 * The response and error mappers CoreDataService's calls share. A failed response becomes a
 * RepositoryException of the response's error type; an error becomes one of the error's type.
 */
public final class ServiceFunctions {
    private ServiceFunctions() {
    }

    /** A call whose body is not needed: success completes, anything else fails. */
    public static final Function EMPTY_RESPONSE_MAPPER = (Function<Response<?>, Completable>) response ->
            response.isSuccessful()
                    ? Completable.complete()
                    : Completable.error(new RepositoryException(ErrorMapper.errorTypeFromResponse(response)));

    /** The service versions; a success without a body fails as UNKNOWN_ERROR. */
    public static final Function VERSION_RESPONSE_MAPPER = (Function<Response<?>, Single<?>>) ServiceFunctions::bodyOrError;

    /** The first category the Circle service names for the url; none fails as UNKNOWN_ERROR. */
    public static final Function CIRCLE_URL_MAPPER = (Function<Response<CircleUrlResponse>, Single<CircleCategory>>) response -> {
        if (!response.isSuccessful()) {
            return Single.error(new RepositoryException(ErrorMapper.errorTypeFromResponse(response)));
        }
        CircleUrlResponse body = response.body();
        List<CircleCategory> results = body != null ? body.getResults() : null;
        if (results == null || results.isEmpty()) {
            return Single.error(new RepositoryException(ErrorType.UNKNOWN_ERROR));
        }
        return Single.just(results.get(0));
    };

    /** Any error of a Single call, as a RepositoryException of its type. */
    public static final Function GENERIC_ERROR_MAPPER = (Function<Throwable, Single<?>>) throwable ->
            Single.error(new RepositoryException(ErrorMapper.errorTypeOf(throwable)));

    /**
     * An optional step (the time zone update) whose failure of unknown type is dropped; a known
     * error type still fails the chain.
     */
    public static final Function UNKNOWN_ERROR_IGNORER = (Function<Throwable, Completable>) throwable ->
            ErrorMapper.errorTypeOf(throwable) == ErrorType.UNKNOWN_ERROR
                    ? Completable.complete()
                    : Completable.error(new RepositoryException(ErrorMapper.errorTypeOf(throwable)));

    static Single<?> bodyOrError(Response<?> response) {
        if (response.isSuccessful() && response.body() != null) {
            return Single.just(response.body());
        }
        ErrorType type = response.isSuccessful() ? ErrorType.UNKNOWN_ERROR : ErrorMapper.errorTypeFromResponse(response);
        return Single.error(new RepositoryException(type));
    }
}
