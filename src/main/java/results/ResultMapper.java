package results;

import java.util.Collections;

import api.error.ErrorMapper;

/**
 * Generic result mappers of the device service: responses without a body become completions,
 * device responses their device, and errors repository errors (or an empty list for reads).
 */
public final class ResultMapper {

    private ResultMapper() {
    }

    /** A failed request errors with its repository error. */
    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single> fallbackErrorToFailure = ErrorMapper::toMaybeError;

    /** A failed read gives an empty list. */
    public static final io.reactivex.rxjava3.functions.Function completableErrorToEmpty = (io.reactivex.rxjava3.functions.Function<Throwable, Object>) throwable -> Collections.emptyList();

    /** A failed delete errors with its repository error. */
    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> deleteErrorMapper = ErrorMapper::toSingleError;

    /** A successful bodiless response completes; a failed one errors with its repository error. */
    public static final io.reactivex.rxjava3.functions.Function<retrofit2.Response<Void>, io.reactivex.rxjava3.core.Completable> statusResultToResult = response ->
            response.isSuccessful() ? io.reactivex.rxjava3.core.Completable.complete() : ErrorMapper.responseToSingleError(response);

    /** A successful response with a body gives that body; anything else the response error. */
    public static final io.reactivex.rxjava3.functions.Function<retrofit2.Response, io.reactivex.rxjava3.core.Single> deviceResultToSingle = response -> {
        Object body = response.isSuccessful() ? response.body() : null;
        return body != null ? io.reactivex.rxjava3.core.Single.just(body) : ErrorMapper.responseToMaybeError(response);
    };
}
