package app.ui.callbacks;

import api.error.ErrorMapper;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import retrofit2.Response;

/**
 * Shared handlers for account and provisioning calls, one per kind. The failure kinds turn any
 * throwable into a RepositoryException of its ErrorType, in the stream type the call returns;
 * ACCOUNT_RESULT turns a Retrofit response into a Completable that fails with the response's error.
 */
public final class ResponseHandlers implements io.reactivex.rxjava3.functions.Function {
    /** Flowable calls: resumes with a failing Flowable. */
    public static final ResponseHandlers ACCOUNT_FAILURE = new ResponseHandlers(0);
    /** Completable calls: resumes with a failing Completable. */
    public static final ResponseHandlers ACCOUNT_FAILURE_MAYBE = new ResponseHandlers(1);
    /** Completable calls of the account repository: resumes with a failing Completable. */
    public static final ResponseHandlers ACCOUNT_REPOSITORY_FAILURE_MAYBE = new ResponseHandlers(2);
    /** Single calls: resumes with a failing Single. */
    public static final ResponseHandlers PROVISION_FAILURE = new ResponseHandlers(3);
    /** A response: complete when successful, else fails with the response's error. */
    public static final ResponseHandlers ACCOUNT_RESULT = new ResponseHandlers(4);

    public final int kind;

    public ResponseHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return Flowable.error(ErrorMapper.toRepositoryException((Throwable) obj));
            case 1:
            case 2:
                return ErrorMapper.toSingleError((Throwable) obj);
            case 3:
                return ErrorMapper.toMaybeError((Throwable) obj);
            default: {
                Response<?> response = (Response<?>) obj;
                return response.isSuccessful() ? Completable.complete() : ErrorMapper.responseToSingleError(response);
            }
        }
    }
}
