/*
 * Gathers many small RxJava mapping functions into one Function whose behaviour is fixed by kind;
 * the 30 shared constants each hold one kind from 0 to 29. Inputs fall into three groups. A
 * Throwable from an upstream error becomes a fallback value, a thrown exception or a failed Rx
 * source. A Retrofit Response is split on isSuccessful() into a value or an error source. A plain
 * value such as a Map, List, Profile or DeviceAccessService is converted. Each kind casts input to
 * the type it expects, so plugging a constant into the wrong stream throws ClassCastException.
 */
package app.homebase;

import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileCarrierDeviceInfo;
import com.dallenia.safepath.family.core.data.repository.GeofenceRepository;
import com.dallenia.safepath.family.core.data.repository.LegalDocumentRepository;
import com.dallenia.safepath.family.core.data.service.DeviceAccessService;
import com.dallenia.safepath.family.core.exception.RepositoryException;

import api.error.ErrorMapper;
import api.error.ErrorType;
import retrofit2.Response;
import timber.log.Timber;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty;
import kotlin.Pair;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResultMapper implements Function {
    /**
     * Each instance holds only its final kind, so one constant can be shared by any number of
     * streams.
     */
    public static final ResultMapper ROUTER_CUUID_ERROR = new ResultMapper(0);
    public static final ResultMapper CARRIER_NO_DEVICES = new ResultMapper(1);
    public static final ResultMapper EMPTY_PAIR = new ResultMapper(2);
    public static final ResultMapper BOOLEAN_FALSE_ERROR = new ResultMapper(3);
    public static final ResultMapper SHARE_LOCATION = new ResultMapper(4);
    public static final ResultMapper REPOSITORY_ERROR_A = new ResultMapper(5);
    public static final ResultMapper ERROR_RESULT_A = new ResultMapper(6);
    public static final ResultMapper ERROR_RESULT_B = new ResultMapper(7);
    public static final ResultMapper REPOSITORY_ERROR_B = new ResultMapper(8);
    public static final ResultMapper COMPLETABLE_ERROR = new ResultMapper(9);
    public static final ResultMapper REPOSITORY_ERROR_D = new ResultMapper(10);
    public static final ResultMapper GEOFENCE_VALUES = new ResultMapper(11);
    public static final ResultMapper GEOFENCE_RESULT = new ResultMapper(12);
    public static final ResultMapper LEGAL_DOCUMENT_LIST = new ResultMapper(13);
    public static final ResultMapper LINKED_ACCOUNT_RESULT = new ResultMapper(14);
    public static final ResultMapper COMPLETABLE_RESULT = new ResultMapper(15);
    public static final ResultMapper ERROR_MESSAGE = new ResultMapper(16);
    public static final ResultMapper DEVICE_SERVICE_ACCESS = new ResultMapper(17);
    public static final ResultMapper PROVISION_ERROR = new ResultMapper(18);
    public static final ResultMapper ERROR_MESSAGE_B = new ResultMapper(19);
    public static final ResultMapper EMPTY_LIST_ERROR = new ResultMapper(20);
    public static final ResultMapper LIST_RESULT = new ResultMapper(21);
    public static final ResultMapper WARNED_ERROR = new ResultMapper(22);
    public static final ResultMapper LOGGED_ERROR = new ResultMapper(23);
    public static final ResultMapper COMPLETABLE_RESULT_B = new ResultMapper(24);
    public static final ResultMapper ERROR_MESSAGE_C = new ResultMapper(25);
    public static final ResultMapper ERROR_MESSAGE_D = new ResultMapper(26);
    public static final ResultMapper REPOSITORY_ERROR_C = new ResultMapper(27);
    public static final ResultMapper DEVICE_RESULT_B = new ResultMapper(28);
    public static final ResultMapper DEFAULT_RESULT = new ResultMapper(29);
    /**
     * Values 0 to 28 have their own branch in apply; any other value, including 29, takes the
     * default branch.
     */
    public final int kind;

    @Override
    public final Object apply(Object input) throws Exception {
        // Some kinds return a plain value (0 to 4, 11, 13, 26), while others return a Single,
        // Maybe, Completable or Flowable. The operator a constant is used with must expect the
        // matching shape; for example, kind 26 yields an ErrorType, not a source.
        switch (kind) {
            case 0:
                // Kind 0 ignores the error's content and always throws a new Exception with a
                // fixed message; the incoming Throwable is not attached as its cause.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) input, "it");
                throw new Exception("Failed to retrieve home base router cuuid");
            case 1:
                {
                    Throwable error = (Throwable) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                    // Any error becomes a result with no device data and the status NoDevices.
                    return new ProfileCarrierDeviceInfo(null, CarrierDeviceStatus.NoDevices);
                }
            case 2:
                {
                    Throwable error = (Throwable) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                    // Both halves of the returned Pair are the same Boolean.FALSE.
                    Boolean falseValue = Boolean.FALSE;
                    return new Pair<>(falseValue, falseValue);
                }
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) input, "it");
                return Boolean.FALSE;
            case 4:
                // Maps a Profile to the share-location flag of its getData() value, with no error
                // handling in this branch.
                return ((Profile) input).getData().isShareLocationEnabled();
            case 5:
                {
                    Throwable error = (Throwable) input;
                    Timber.e(error);
                    // Kinds 5, 8 and 27 log the raw error and then emit a RepositoryException
                    // whose type ErrorMapper derives from it. Kind 9 does the same with io.reactivex.rxjava3.core.Completable.
                    return io.reactivex.rxjava3.core.Single.error(new RepositoryException(ErrorMapper.errorTypeOf(error)));
                }
            case 6:
                // Kinds 6 and 7 behave identically: the error passes through
                // ErrorMapper.ensureApiError and is emitted as a failed Single, with nothing
                // logged.
                return io.reactivex.rxjava3.core.Single.error(ErrorMapper.ensureApiError((Throwable) input));
            case 7:
                return io.reactivex.rxjava3.core.Single.error(ErrorMapper.ensureApiError((Throwable) input));
            case 8:
                {
                    Throwable error = (Throwable) input;
                    Timber.e(error);
                    return io.reactivex.rxjava3.core.Single.error(new RepositoryException(ErrorMapper.errorTypeOf(error)));
                }
            case 9:
                {
                    Throwable error = (Throwable) input;
                    Timber.e(error);
                    return io.reactivex.rxjava3.core.Completable.error(new RepositoryException(ErrorMapper.errorTypeOf(error)));
                }
            // Unlike kind 5, kind 10 logs the converted RepositoryException rather than the raw
            // error, and then fails a Maybe.
            case 10:
                {
                    Throwable error = (Throwable) input;
                    RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeOf(error));
                    Timber.e(exception);
                    return io.reactivex.rxjava3.core.Maybe.error(exception);
                }
            case 11:
                {
                    Map map = (Map) input;
                    Type geofencesType = GeofenceRepository.geofenceMapType;
                    // Keeps only the map's values, copied into a new ArrayList in the map's
                    // iteration order. Keys are dropped, and an empty map yields an empty list.
                    return new ArrayList<>(map.values());
                }
            case 12:
                {
                    Response response = (Response) input;
                    Type geofencesType = GeofenceRepository.geofenceMapType;
                    io.reactivex.rxjava3.core.Maybe result;
                    // There are three outcomes. A successful response with a Geofence body gives
                    // Maybe.just. A successful response with a null body gives an UNKNOWN_ERROR
                    // RepositoryException, logged at warn level. A failed response is handed to
                    // ErrorMapper.responseToObservableError.
                    if (response.isSuccessful()) {
                        Geofence geofence = (Geofence) response.body();
                        if (geofence != null) {
                            result = io.reactivex.rxjava3.core.Maybe.just(geofence);
                        } else {
                            RepositoryException exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                            timber.log.Timber.w(exception);
                            result = io.reactivex.rxjava3.core.Maybe.error(exception);
                        }
                    } else {
                        result = ErrorMapper.responseToObservableError(response);
                    }
                    return result;
                }
            case 13:
                {
                    List list = (List) input;
                    Type documentsType = LegalDocumentRepository.legalDocumentListType;
                    // Copies the incoming list into a new ArrayList, so later changes to the
                    // result leave the original list untouched.
                    return new ArrayList<>(list);
                }
            case 14:
                {
                    Response response = (Response) input;
                    io.reactivex.rxjava3.core.Flowable result;
                    // Uses the same three-way split as kind 12 but emits a Flowable. A failed
                    // response is converted here through errorTypeFromResponse and logged at error
                    // level, not passed to ErrorMapper whole.
                    if (response.isSuccessful()) {
                        LinkedAccountDetails details = (LinkedAccountDetails) response.body();
                        if (details != null) {
                            result = io.reactivex.rxjava3.core.Flowable.just(details);
                        } else {
                            RepositoryException exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                            timber.log.Timber.w(exception);
                            result = io.reactivex.rxjava3.core.Flowable.error(exception);
                        }
                    } else {
                        RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeFromResponse(response));
                        Timber.e(exception);
                        result = io.reactivex.rxjava3.core.Flowable.error(exception);
                    }
                    return result;
                }
            case 15:
                {
                    Response response = (Response) input;
                    io.reactivex.rxjava3.core.Completable result;
                    if (response.isSuccessful()) {
                        // On success the body is not checked at all; only the HTTP outcome decides
                        // whether the Completable finishes empty or fails.
                        result = io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                    } else {
                        RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeFromResponse(response));
                        Timber.e(exception);
                        result = io.reactivex.rxjava3.core.Completable.error(exception);
                    }
                    return result;
                }
            case 16:
                // Kinds 16, 19 and 25 all delegate to toMaybeError; kind 26 uses errorTypeOf instead.
                return ErrorMapper.toMaybeError((Throwable) input);
            case 17:
                // Calls access(true) on the incoming service and returns whatever it gives,
                // unchanged.
                return ((DeviceAccessService) input).access(true);
            case 18:
                {
                    Throwable error = (Throwable) input;
                    // Same shape as kind 10, logging the converted exception rather than the raw
                    // error, but the failure is emitted as a Single instead of a Maybe.
                    RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeOf(error));
                    Timber.e(exception);
                    return io.reactivex.rxjava3.core.Single.error(exception);
                }
            case 19:
                return ErrorMapper.toMaybeError((Throwable) input);
            case 20:
                {
                    Throwable error = (Throwable) input;
                    int bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize();
                    // Any error is swallowed and replaced by FlowableEmpty.INSTANCE, with nothing
                    // logged.
                    return FlowableEmpty.INSTANCE;
                }
            case 21:
                // Turns a List into a Flowable that emits its items in order; an empty list
                // completes without emitting anything.
                return io.reactivex.rxjava3.core.Flowable.fromIterable((List) input);
            case 22:
                {
                    Throwable error = (Throwable) input;
                    // Logs the raw error at warn level, then wraps it through
                    // ErrorMapper.toRepositoryException into a failed Maybe.
                    timber.log.Timber.w(error);
                    return io.reactivex.rxjava3.core.Maybe.error(ErrorMapper.toRepositoryException(error));
                }
            case 23:
                {
                    // The error is logged twice at error level, first raw and then after
                    // conversion, before the Flowable fails.
                    Throwable error = (Throwable) input;
                    Timber.e(error);
                    RepositoryException exception = ErrorMapper.toRepositoryException(error);
                    Timber.e(exception);
                    return io.reactivex.rxjava3.core.Flowable.error(exception);
                }
            case 24:
                {
                    Response response = (Response) input;
                    // A successful response ignores the body and completes at once; a failed
                    // response is turned into an error source by
                    // ErrorMapper.responseToSingleError.
                    return response.isSuccessful() ? io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE : ErrorMapper.responseToSingleError(response);
                }
            case 25:
                return ErrorMapper.toMaybeError((Throwable) input);
            case 26:
                // Kind 26 returns the ErrorType value itself instead of a failed source, so it
                // fits a plain mapping step.
                return ErrorMapper.errorTypeOf((Throwable) input);
            case 27:
                {
                    Throwable error = (Throwable) input;
                    Timber.e(error);
                    return io.reactivex.rxjava3.core.Single.error(new RepositoryException(ErrorMapper.errorTypeOf(error)));
                }
            case 28:
                {
                    Response response = (Response) input;
                    io.reactivex.rxjava3.core.Single result;
                    if (response.isSuccessful()) {
                        Device device = (Device) response.body();
                        if (device != null) {
                            result = io.reactivex.rxjava3.core.Single.just(device);
                        } else {
                            RepositoryException exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                            timber.log.Timber.w(exception);
                            result = io.reactivex.rxjava3.core.Single.error(exception);
                        }
                    } else {
                        // Unlike the other failure paths, this one passes the whole failed
                        // response into the RepositoryException constructor rather than a derived
                        // ErrorType.
                        RepositoryException exception = new RepositoryException(response);
                        timber.log.Timber.w(exception);
                        result = io.reactivex.rxjava3.core.Single.error(exception);
                    }
                    return result;
                }
            default:
                {
                    Response response = (Response) input;
                    // Same as kind 24: success maps to io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE and anything else to ErrorMapper's
                    // completable error. Kind 29 and any unlisted kind end here.
                    return response.isSuccessful() ? io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE : ErrorMapper.responseToSingleError(response);
                }
        }
    }

    /**
     * The constructor is public, so instances beyond the constants can be made; any kind outside 0
     * to 28 behaves like DEFAULT_RESULT.
     */
    public ResultMapper(int kind) {
        this.kind = kind;
    }
}
