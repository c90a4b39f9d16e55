/*
 * Supplies DeviceServiceImpl's RxJava steps, with the step chosen by variant. The steps are: check
 * an HTTP response and complete or fail; pass a device list to the message service's
 * pushToDevices; put new smartphone data on the current device and send a patch; or persist a
 * device and emit it again.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import androidx.compose.ui.platform.RxHelpers;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;

import api.error.ErrorMapper;
import app.device.PatchUtils;

import java.util.List;

/**
 * variant 0 turns a response into a completable. variant 1 drops the conversations of devices no
 * longer in the list. variant 2 patches the current device's data. Any other value saves a device.
 */
public final class DeviceUpdateMapper implements io.reactivex.rxjava3.functions.Function {
    // Selects which mapping this instance performs.
    public final int variant;
    public final DeviceServiceImpl service;

    @Override
    public final Object apply(Object o) {
        switch (variant) {
            case 0:
                {
                    retrofit2.Response response = (retrofit2.Response) o;
                    io.reactivex.rxjava3.core.Completable completable;
                    // A successful status completes at once without reading the body. Otherwise
                    // the error body is parsed with the service's Retrofit instance, logged as a
                    // warning and emitted as the Completable's error.
                    if (response.isSuccessful()) {
                        completable = io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                    } else {
                        Throwable throwable = ErrorMapper.parseErrorBody(response, service.retrofit);
                        Timber.w(throwable);
                        completable = io.reactivex.rxjava3.core.Completable.error(throwable);
                    }
                    return completable;
                }
            case 1:
                {
                    List list = (List) o;
                    // The message service is fetched from its provider on each call, and the list
                    // is passed on unchanged.
                    return service.messageServiceProvider.get().pushToDevices(list);
                }
            case 2:
                {
                    SmartPhoneData data = (SmartPhoneData) o;
                    Device device = service.get();
                    device.setData(data);
                    // The patch is built from the updated device and a second service.get() result
                    // and sent for the device's udid. DeviceUpdateHandler runs only when the patch
                    // emits a value.
                    io.reactivex.rxjava3.core.Maybe update = service.patchDevice(device.getUdid(), PatchUtils.createPatch(device, service.get(), true)).doOnSuccess(new DeviceUpdateHandler(service));
                    // The emitted value is dropped, so the caller sees only completion or error.
                    return new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(update);
                }
            default:
                {
                    Device device = (Device) o;
                    Throwable error = RxHelpers.g(service.persistDevice(device));
                    // A null from RxHelpers.g lets the device through as a Single; a returned
                    // Throwable is converted by ErrorMapper.toSingleError.
                    return error == null ? io.reactivex.rxjava3.core.Single.just(device) : ErrorMapper.toSingleError(error);
                }
        }
    }

    public DeviceUpdateMapper(DeviceServiceImpl service, int variant) {
        this.variant = variant;
        this.service = service;
    }
}
