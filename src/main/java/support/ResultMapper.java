package support;

import java.util.ArrayList;
import java.util.Map;

import api.error.ErrorMapper;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The repositories' shared result and error steps, one instance per step; {@code kind} picks the
 * step. Error steps log the failure and turn it into a RepositoryException of the matching
 * ErrorType (ErrorMapper), as a failed Maybe, Flowable, Completable or Single for the chain they
 * resume. Map steps turn a stored id-to-item map into the list of its items. Response steps give
 * the body of a successful response and fail with the response's error type otherwise.
 */
public final class ResultMapper implements Function {
    public static final ResultMapper ACCOUNT_UPDATE_ERROR = new ResultMapper(0);
    public static final ResultMapper DEVICE_UPDATE_ERROR = new ResultMapper(0);
    public static final ResultMapper PROFILE_UPDATE_ERROR = new ResultMapper(0);
    public static final ResultMapper GEOFENCE_UPDATE_ERROR = new ResultMapper(0);
    public static final ResultMapper INVITE_UPDATE_ERROR = new ResultMapper(0);
    public static final ResultMapper ACCOUNT_GET_ERROR = new ResultMapper(1);
    public static final ResultMapper DEVICE_REFRESH_ERROR = new ResultMapper(2);
    public static final ResultMapper SINGLE_ERROR = new ResultMapper(2);
    public static final ResultMapper ERROR_RESULT_A = new ResultMapper(3);
    public static final ResultMapper REPOSITORY_ERROR_A = new ResultMapper(3);
    public static final ResultMapper DEVICE_MAP_TO_LIST = new ResultMapper(4);
    public static final ResultMapper PROFILE_MAP_TO_LIST = new ResultMapper(4);
    public static final ResultMapper ACCOUNT_FROM_RESPONSE = new ResultMapper(5);
    public static final ResultMapper LINKED_ACCOUNT_RESULT = new ResultMapper(5);
    public static final ResultMapper GEOFENCE_MAP_TO_LIST = new ResultMapper(4);
    public static final ResultMapper PROFILE_REFRESH_ERROR = new ResultMapper(2);
    public static final ResultMapper GEOFENCE_FROM_RESPONSE = new ResultMapper(6);
    public static final ResultMapper errorToMaybeFailure = new ResultMapper(2);
    public static final ResultMapper errorToSingleFailure = new ResultMapper(3);
    public static final ResultMapper avatarsToList = new ResultMapper(7);

    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) throws Throwable {
        switch (kind) {
            case 0:
                return ErrorMapper.toObservableError((Throwable) value);
            case 1: {
                Throwable error = (Throwable) value;
                Timber.w(error);
                return Flowable.error(ErrorMapper.toRepositoryException(error));
            }
            case 2:
                return ErrorMapper.toSingleError((Throwable) value);
            case 3:
                return ErrorMapper.toMaybeError((Throwable) value);
            case 4:
                return new ArrayList<>(((Map<?, ?>) value).values());
            case 6: {
                // The body of a successful response as a Maybe; a failed one fails the Maybe.
                Response<?> response = (Response<?>) value;
                if (response.isSuccessful() && response.body() != null) {
                    return Maybe.just(response.body());
                }
                return ErrorMapper.responseToObservableError(response);
            }
            case 7:
                // The one stored item as a one-item list.
                return Flowable.just(java.util.Collections.singletonList(value));
            default: {
                Response<?> response = (Response<?>) value;
                if (response.isSuccessful() && response.body() != null) {
                    return response.body();
                }
                throw ErrorMapper.responseToRepositoryException(response);
            }
        }
    }
}
