package mappers;

import com.dallenia.safepath.family.core.data.model.Device;

import java.util.Collections;
import java.util.List;

import api.error.ErrorMapper;

/**
 * The device service's stateless response and error mappers: a device response becomes its
 * device, a bodiless response a completion, and an error the matching repository error.
 */
public final class DeviceMappers {

    private DeviceMappers() {
    }

    /** A successful device response gives its device; anything else the mapped response error. */
    public static final io.reactivex.rxjava3.functions.Function<retrofit2.Response<Device>, io.reactivex.rxjava3.core.Single<Device>> DeviceResultB = response -> {
        Device body = response.isSuccessful() ? response.body() : null;
        return body != null ? io.reactivex.rxjava3.core.Single.just(body) : ErrorMapper.responseToMaybeError(response);
    };

    /** A successful bodiless response completes; a failed one errors with its repository error. */
    public static final io.reactivex.rxjava3.functions.Function<retrofit2.Response<Void>, io.reactivex.rxjava3.core.Completable> DefaultResult = response ->
            response.isSuccessful() ? io.reactivex.rxjava3.core.Completable.complete() : ErrorMapper.responseToSingleError(response);

    /** The delete response: success completes, a failure errors like {@link #DefaultResult}. */
    public static final io.reactivex.rxjava3.functions.Function<retrofit2.Response<Void>, io.reactivex.rxjava3.core.Completable> DeleteResultMapper = DefaultResult;

    /** Errors of a device-returning call become repository errors. */
    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<Device>> ErrorMessageD = ErrorMapper::toMaybeError;
    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<Device>> RepositoryErrorC = ErrorMapper::toMaybeError;
    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<Device>> ProfileError = ErrorMapper::toMaybeError;

    /** Errors of a completion-only call become repository errors. */
    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> ErrorMessageB = ErrorMapper::toSingleError;
    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> ErrorMessageC = ErrorMapper::toSingleError;

    /** A failed device lookup errors with the repository error. */
    public static final io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Maybe<Device>> DeviceLookupError = ErrorMapper::toObservableError;

    /** A failed read of the stored devices gives an empty list. */
    public static final io.reactivex.rxjava3.functions.Function<Throwable, List<Device>> EmptyListError = throwable -> Collections.emptyList();

    /** Emits the devices of a list one by one. */
    public static final io.reactivex.rxjava3.functions.Function<List<Device>, Iterable<Device>> ListToMaybe = devices -> devices;
}
