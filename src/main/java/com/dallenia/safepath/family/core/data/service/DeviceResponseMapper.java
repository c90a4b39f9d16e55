package com.dallenia.safepath.family.core.data.service;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.LocationData;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import com.dallenia.safepath.family.core.exception.RequestErrorException;
import com.dallenia.safepath.family.core.geofence.GeofenceManager;

import analytics.Analytics;
import api.error.ApiErrorCode;
import error.ErrorMapper;
import api.error.ErrorType;

import java.util.Objects;

/**
 * caseIndex 0 saves a Device to the repository. Any other value maps a device HTTP response to a
 * Device result or an error.
 */
public final class DeviceResponseMapper implements fr.k_2 {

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
                return new mr.p_2<>(deviceService.deviceRepository.saveDevice(device));
            }
            default: {
                ru.w_2 response = (ru.w_2) it;
                dr.k_2 result;
                if (response.a()) {
                    Device resultBody = (Device) response.b;
                    if (resultBody != null) {
                        // Objects.equals treats a null currentUdid and a null body udid as a
                        // match. Only LocationData updates the geofence, and it does so before the
                        // device is persisted.
                        if (Objects.equals(deviceService.currentUdid, resultBody.getUdid()) &&
                                resultBody.getData() instanceof LocationData) {
                            GeofenceManager.updateLocation(((LocationData) resultBody.getData()).getLocation());
                        }
                        dr.b_2 completable = this.deviceService.persistDevice(resultBody);
                        dr.k_2 just = dr.k_2.n(resultBody);
                        result = new mr.e_2<>(just, completable);
                    } else {
                        RepositoryException exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        result = dr.k_2.h(exception);
                    }
                } else {
                    // On 409 the body is parsed as the server's Device, persisted, and a CONFLICT
                    // error is still emitted, so callers see a failure. A null or unparseable body
                    // falls through to the generic error below.
                    if (response.a.d == 409) {
                        Device object = null;
                        try {
                            mt.e0_2 responseBody = response.c;
                            if (responseBody != null) {
                                object = deviceService.gson.fromJson(responseBody.c(), Device.class);
                            }
                            if (object != null) {
                                dr.b_2 completable = this.deviceService.persistDevice(object);
                                RequestErrorException error = new RequestErrorException(ApiErrorCode.fromCode(ApiErrorCode.CONFLICT.getCode()));
                                return new mr.e_2<>(dr.k_2.h(error), completable);
                            } else {
                                vu.a_2.a.d("Object in error response body is null. Return default error");
                            }
                        } catch (JsonIOException | JsonSyntaxException e) {
                            vu.a_2.a.d("Response code is %s, but failed to parse. Return default error: %s ", response.c, e);
                        }
                    }
                    // This check does not exclude the 409 path. A 404 is tracked as DEVICE_DELETED
                    // and then handled like any other failure.
                    if (response.a.d == 404) {
                        Analytics.track("DEVICE_DELETED", deviceService.deviceId);
                    }

                    // The error body is parsed with errorGson, not with gson.
                    Throwable error = ErrorMapper.parseErrorBody(response, this.deviceService.errorGson);
                    vu.a_2.d(error);
                    result = dr.k_2.h(error);
                }
                return result;
            }
        }
    }
}
