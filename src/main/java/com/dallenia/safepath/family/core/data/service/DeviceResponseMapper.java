/*
 * Maps device data inside RxJava chains, with caseIndex choosing one of two behaviours. Case 0
 * saves a Device through deviceService.deviceRepository and reports only completion. Any other
 * index turns a Retrofit device response into a Maybe. A successful body is emitted after
 * deviceService.persistDevice completes. A 409 whose error body parses as a Device persists that
 * device and then fails with a conflict error. Every other failure becomes the error parsed by
 * ErrorMapper. The mapper reads these fields of the shared DeviceServiceImpl: currentUdid, gson,
 * errorGson, deviceId and deviceRepository.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.LocationData;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import com.dallenia.safepath.family.core.exception.RequestErrorException;
import com.dallenia.safepath.family.core.geofence.GeofenceRefiner;

import analytics.Analytics;
import api.error.ApiErrorCode;
import api.error.ErrorMapper;
import api.error.ErrorType;

import java.util.Objects;

public final class DeviceResponseMapper implements io.reactivex.rxjava3.functions.Function {

    /**
     * 0 selects the save branch; every other value, negative ones included, selects the response
     * branch.
     */
    public final int caseIndex;
    public final DeviceServiceImpl deviceService;

    public DeviceResponseMapper(DeviceServiceImpl deviceService, int caseIndex) {
        this.caseIndex = caseIndex;
        this.deviceService = deviceService;
    }

    @Override
    public Object apply(Object it) {
        switch (caseIndex) {
            case 0: {
                Device device = (Device) it;
                // MaybeIgnoreElementCompletable drops the saved value, so subscribers see only
                // completion or the save's error.
                return new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(deviceService.deviceRepository.save(device));
            }
            default: {
                retrofit2.Response response = (retrofit2.Response) it;
                io.reactivex.rxjava3.core.Maybe result;
                if (response.isSuccessful()) {
                    Device resultBody = (Device) response.body();
                    if (resultBody != null) {
                        // Objects.equals tolerates a null udid on either side. The geofence check
                        // runs only for the current device and only when its data is LocationData.
                        // It runs at once, before persistence is subscribed.
                        if (Objects.equals(deviceService.currentUdid, resultBody.getUdid()) &&
                                resultBody.getData() instanceof LocationData) {
                            GeofenceRefiner.checkGeofencesWithLocation(((LocationData) resultBody.getData()).getLocation());
                        }
                        io.reactivex.rxjava3.core.Completable completable = this.deviceService.persistDevice(resultBody);
                        io.reactivex.rxjava3.core.Maybe just = io.reactivex.rxjava3.core.Maybe.just(resultBody);
                        // MaybeDelayWithCompletable runs the persist Completable first and emits
                        // the device only after it completes. A persistence error reaches the
                        // subscriber in place of the device.
                        result = new io.reactivex.rxjava3.internal.operators.maybe.MaybeDelayWithCompletable<>(just, completable);
                    } else {
                        RepositoryException exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        result = io.reactivex.rxjava3.core.Maybe.error(exception);
                    }
                } else {
                    // For a 409 the server's copy of the device is read from the error body and
                    // stored locally before the conflict error is emitted.
                    if (response.code() == 409) {
                        Device object = null;
                        try {
                            okhttp3.ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                object = deviceService.gson.fromJson(responseBody.charStream(), Device.class);
                            }
                            if (object != null) {
                                io.reactivex.rxjava3.core.Completable completable = this.deviceService.persistDevice(object);
                                RequestErrorException error = new RequestErrorException(ApiErrorCode.fromCode(ApiErrorCode.CONFLICT.getCode()));
                                // The conflict error is delayed until the server copy has been
                                // persisted, so a subscriber reacting to the conflict already
                                // finds that copy stored.
                                return new io.reactivex.rxjava3.internal.operators.maybe.MaybeDelayWithCompletable<>(io.reactivex.rxjava3.core.Maybe.error(error), completable);
                            } else {
                                Timber.e("Object in error response body is null. Return default error");
                            }
                        } catch (JsonIOException | JsonSyntaxException e) {
                            // A parse failure and an empty error body both fall through to the
                            // generic error path below instead of returning here.
                            Timber.e("Response code is %s, but failed to parse. Return default error: %s ", response.errorBody(), e);
                        }
                    }
                    if (response.code() == 404) {
                        // 404 is tracked in analytics and then still fails through the generic
                        // error path.
                        Analytics.track("DEVICE_DELETED", deviceService.deviceId);
                    }

                    // Reached for every failure except a 409 that parsed into a device. The error
                    // is logged and then emitted as the Maybe's error.
                    Throwable error = ErrorMapper.parseErrorBody(response, this.deviceService.errorGson);
                    Timber.w(error);
                    result = io.reactivex.rxjava3.core.Maybe.error(error);
                }
                return result;
            }
        }
    }
}
