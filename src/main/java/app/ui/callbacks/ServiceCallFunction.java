package app.ui.callbacks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

/**
 * Maps a finished service call without a body to its result: a successful response completes, a
 * failed one errors with its repository error (results.ResultMapper.statusResultToResult).
 */
public final class ServiceCallFunction implements Function<Response<Void>, Completable> {

    public static final ServiceCallFunction serviceCallToResult = new ServiceCallFunction();

    @Override
    public Completable apply(Response<Void> response) throws Throwable {
        return results.ResultMapper.statusResultToResult.apply(response);
    }
}
