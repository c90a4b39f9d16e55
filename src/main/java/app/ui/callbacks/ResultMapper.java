/*
 * Maps values inside RxJava 3 pipelines: each public constant holds one fixed kind, and apply()
 * switches on it. Depending on the kind, it turns an error into a fallback value or a typed error
 * stream, unwraps a Retrofit Response into a stream or an error, or reshapes a result. Most error
 * kinds log with Timber and wrap the cause in a RepositoryException whose type comes from
 * ErrorMapper. They pick Flowable, Observable, Single or Completable to match the stream being
 * recovered. The final kind is the only state, so one constant can be reused by any number of
 * pipelines, and several kinds perform the same mapping under different names.
 */
package app.ui.callbacks;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.Avatars;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.service.AvatarService;
import com.dallenia.safepath.family.core.exception.RepositoryException;

import api.error.ErrorMapper;
import api.error.ErrorType;

import app.delta.UtilHelpers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import actions.RetryAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty;

import retrofit2.Response;

import timber.log.Timber;

// Shared stream mappers; kind selects which mapping apply() performs.
public final class ResultMapper implements Function {
    public final int kind;

    /**
     * The constructor is public, so any int can be passed; values outside 0 to 28 reach the
     * default branch of apply().
     */
    public ResultMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Each constant fixes one kind, and its number is the case it selects in apply();
     * TO_MAYBE_ERROR (29) therefore reaches only the default branch.
     */
    public static final ResultMapper EMPTY_ON_ERROR = new ResultMapper(0);
    public static final ResultMapper CAN_SHOW_MAP_ON_ERROR = new ResultMapper(1);
    public static final ResultMapper PROFILE_RETRY_ON_ERROR = new ResultMapper(2);
    public static final ResultMapper FALSE_ON_ERROR = new ResultMapper(3);
    public static final ResultMapper FLOWABLE_REPOSITORY_ERROR = new ResultMapper(4);
    public static final ResultMapper OBSERVABLE_REPOSITORY_ERROR = new ResultMapper(5);
    public static final ResultMapper ACCOUNT_FROM_RESPONSE = new ResultMapper(6);
    public static final ResultMapper AVATARS_TO_LIST = new ResultMapper(7);
    public static final ResultMapper TO_SINGLE_ERROR = new ResultMapper(8);
    public static final ResultMapper TO_OBSERVABLE_ERROR = new ResultMapper(9);
    public static final ResultMapper DEVICE_MAP_VALUES = new ResultMapper(10);
    public static final ResultMapper FLOWABLE_FROM_RESPONSE = new ResultMapper(11);
    public static final ResultMapper MAP_OBSERVABLE_ERROR = new ResultMapper(12);
    public static final ResultMapper FLOWABLE_LOGGED_ERROR = new ResultMapper(13);
    public static final ResultMapper LEGAL_DOCUMENT_ERROR = new ResultMapper(14);
    public static final ResultMapper OBSERVABLE_LOGGED_ERROR = new ResultMapper(15);
    public static final ResultMapper SINGLE_API_ERROR = new ResultMapper(16);
    public static final ResultMapper COMPLETABLE_API_ERROR = new ResultMapper(17);
    public static final ResultMapper COMPLETABLE_REPOSITORY_ERROR = new ResultMapper(18);
    public static final ResultMapper COMPLETABLE_LOGGED_ERROR = new ResultMapper(19);
    public static final ResultMapper PROFILE_MAP_VALUES = new ResultMapper(20);
    public static final ResultMapper CONVERT_OBSERVABLE_ERROR = new ResultMapper(21);
    public static final ResultMapper IGNORE_ERROR = new ResultMapper(22);
    public static final ResultMapper SKIP_ERROR = new ResultMapper(23);
    public static final ResultMapper FORCE_REFRESH = new ResultMapper(24);
    public static final ResultMapper SWALLOW_ERROR = new ResultMapper(25);
    public static final ResultMapper DEVICE_FROM_RESPONSE = new ResultMapper(26);
    public static final ResultMapper MAP_SINGLE_ERROR = new ResultMapper(27);
    public static final ResultMapper COMPLETABLE_FROM_RESPONSE = new ResultMapper(28);
    public static final ResultMapper TO_MAYBE_ERROR = new ResultMapper(29);
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 22, 23 and 25 all drop the throwable without logging it and emit
                // CompletableEmpty.INSTANCE in its place.
                Throwable th = (Throwable) obj;
                return CompletableEmpty.INSTANCE;
            case 1:
                // The error is logged at debug level and replaced by FALSE, so the subscriber sees
                // false instead of an error.
                Throwable mapError = (Throwable) obj;
                UtilHelpers.checkParameterNotNull(mapError, "it");
                Timber.d("canShowMap Error ".concat(String.valueOf(mapError)));
                return Boolean.FALSE;
            case 2:
                Throwable profileError = (Throwable) obj;
                UtilHelpers.checkParameterNotNull(profileError, "it");
                // The error is replaced by RetryAction.INSTANCE without being logged.
                return RetryAction.INSTANCE;
            case 3:
                // Like kind 1 but silent: the throwable is not logged before FALSE is returned.
                UtilHelpers.checkParameterNotNull((Throwable) obj, "it");
                return Boolean.FALSE;
            case 4: {
                Throwable throwable = (Throwable) obj;
                // Logs the original throwable, then returns a Flowable failing with a
                // RepositoryException whose type ErrorMapper derives from it; kind 13 repeats this
                // exactly.
                Timber.e(throwable);
                return io.reactivex.rxjava3.core.Flowable.error(new RepositoryException(ErrorMapper.errorTypeOf(throwable)));
            }
            case 5: {
                Throwable throwable = (Throwable) obj;
                Timber.e(throwable);
                // Observable counterpart of kind 4; kind 15 is identical.
                return io.reactivex.rxjava3.core.Observable.error(new RepositoryException(ErrorMapper.errorTypeOf(throwable)));
            }
            case 6:
                Response apiResponse = (Response) obj;
                // isSuccessful covers status codes 200 to 299, so a 204 reply, whose body Retrofit
                // leaves null, still reaches the UNKNOWN_ERROR path below and is logged as a
                // warning. A 404 instead takes its error type from the response and is logged as
                // an error.
                if (apiResponse.isSuccessful()) {
                    Account account = (Account) apiResponse.body();
                    if (account != null) {
                        return Single.just(account);
                    }
                    RepositoryException repositoryException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.w(repositoryException);
                    return Single.error(repositoryException);
                }
                RepositoryException repositoryException2 = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse));
                Timber.e(repositoryException2);
                return Single.error(repositoryException2);
            case 7:
                Avatars avatars = (Avatars) obj;
                // Wraps the single Avatars object in an immutable one-element list, so the
                // subscriber receives one list holding just that value.
                return io.reactivex.rxjava3.core.Observable.just(Collections.singletonList(avatars));
            case 8:
                // Kinds 8 and 27 both delegate to toSingleError, and kinds 9, 12 and 21 all
                // delegate to toObservableError.
                return ErrorMapper.toSingleError((Throwable) obj);
            case 9:
                return ErrorMapper.toObservableError((Throwable) obj);
            case 10:
                Map map = (Map) obj;
                // Copies the values into a new mutable list in the map's iteration order; an empty
                // map yields an empty list, and later changes to the map do not reach it. Kind 20
                // does the same.
                return new ArrayList(map.values());
            case 11:
                Response apiResponse2 = (Response) obj;
                if (apiResponse2.isSuccessful()) {
                    // On success the response data is ignored and only FlowableEmpty.INSTANCE is
                    // returned.
                    return FlowableEmpty.INSTANCE;
                }
                // A non-success status is logged at error level before the Flowable fails with the
                // mapped exception.
                RepositoryException repositoryException3 = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse2));
                Timber.e(repositoryException3);
                return io.reactivex.rxjava3.core.Flowable.error(repositoryException3);
            case 12:
                return ErrorMapper.toObservableError((Throwable) obj);
            case 13: {
                Throwable throwable = (Throwable) obj;
                Timber.e(throwable);
                return io.reactivex.rxjava3.core.Flowable.error(new RepositoryException(ErrorMapper.errorTypeOf(throwable)));
            }
            case 14: {
                Throwable throwable = (Throwable) obj;
                Timber.e(throwable);
                // Same wrapping as kind 4, but as a failing Single.
                return Single.error(new RepositoryException(ErrorMapper.errorTypeOf(throwable)));
            }
            case 15: {
                Throwable throwable = (Throwable) obj;
                Timber.e(throwable);
                return io.reactivex.rxjava3.core.Observable.error(new RepositoryException(ErrorMapper.errorTypeOf(throwable)));
            }
            case 16: {
                Throwable throwable = (Throwable) obj;
                Timber.e(throwable);
                // Here the throwable goes through ErrorMapper.ensureApiError instead of being
                // wrapped in a RepositoryException; kind 17 does the same for a Completable.
                return Single.error(ErrorMapper.ensureApiError(throwable));
            }
            case 17: {
                Throwable throwable = (Throwable) obj;
                Timber.e(throwable);
                return io.reactivex.rxjava3.core.Completable.error(ErrorMapper.ensureApiError(throwable));
            }
            case 18: {
                Throwable throwable = (Throwable) obj;
                // Unlike kind 19, this logs the wrapped RepositoryException, so the log shows the
                // mapped exception rather than the original throwable.
                RepositoryException repositoryException = new RepositoryException(ErrorMapper.errorTypeOf(throwable));
                Timber.e(repositoryException);
                return io.reactivex.rxjava3.core.Completable.error(repositoryException);
            }
            case 19: {
                Throwable throwable = (Throwable) obj;
                Timber.e(throwable);
                return io.reactivex.rxjava3.core.Completable.error(new RepositoryException(ErrorMapper.errorTypeOf(throwable)));
            }
            case 20:
                Map map2 = (Map) obj;
                return new ArrayList(map2.values());
            case 21:
                return ErrorMapper.toObservableError((Throwable) obj);
            case 22:
                Throwable ignored = (Throwable) obj;
                return CompletableEmpty.INSTANCE;
            case 23:
                Throwable skipped = (Throwable) obj;
                return CompletableEmpty.INSTANCE;
            case 24:
                // The argument here is an AvatarService, not a throwable, and the mapper returns
                // whatever refresh(true) returns.
                return ((AvatarService) obj).refresh(true);
            case 25:
                Throwable swallowed = (Throwable) obj;
                return CompletableEmpty.INSTANCE;
            case 26:
                Response apiResponse3 = (Response) obj;
                // Same body check as kind 6, but it emits an Observable, and the non-success case
                // hands the whole response to ErrorMapper.responseToRepositoryException.
                if (apiResponse3.isSuccessful()) {
                    Device device = (Device) apiResponse3.body();
                    if (device != null) {
                        return io.reactivex.rxjava3.core.Observable.just(device);
                    }
                    RepositoryException repositoryException4 = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.w(repositoryException4);
                    return io.reactivex.rxjava3.core.Observable.error(repositoryException4);
                }
                RepositoryException responseToRepositoryException = ErrorMapper.responseToRepositoryException(apiResponse3);
                Timber.e(responseToRepositoryException);
                return io.reactivex.rxjava3.core.Observable.error(responseToRepositoryException);
            case 27:
                return ErrorMapper.toSingleError((Throwable) obj);
            case 28:
                Response apiResponse4 = (Response) obj;
                // A successful response completes empty without reading the body; any other status
                // goes to ErrorMapper.responseToSingleError.
                if (apiResponse4.isSuccessful()) {
                    return CompletableEmpty.INSTANCE;
                }
                return ErrorMapper.responseToSingleError(apiResponse4);
            default:
                // Reached by TO_MAYBE_ERROR and by any kind outside 0 to 28 passed to the public
                // constructor.
                return ErrorMapper.toMaybeError((Throwable) obj);
        }
    }
}
