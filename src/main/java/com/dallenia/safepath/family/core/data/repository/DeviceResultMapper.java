/*
 * One RxJava Function serving several DeviceRepository steps, chosen by kind. Kind 1 turns a
 * retrofit Response holding a device list into a save of a map keyed by UDID, after passing the
 * list to the repository's executor. Kind 2 and all other kinds load the stored device map and
 * combine it with the input through MultiCaseMapper or SwitchFunction. Those branches subscribe on
 * the repository's scheduler and deliver on the I/O scheduler from its scheduler provider.
 */
package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import api.error.ErrorMapper;
import api.error.ErrorType;
import app.functions.MultiCaseMapper;
import parentalcontrol.SwitchFunction;

import java.util.HashMap;
import java.util.List;

public final class DeviceResultMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final DeviceRepository repository;

    public DeviceResultMapper(DeviceRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object arg1) {
        DeviceRepository deviceRepository = this.repository;
        int i = this.kind;

        // Example: new DeviceResultMapper(repo, 1) applied to a successful Response with two
        // devices stores both under their UDIDs and returns the result of saveDevices.
        switch (i) {
            case 0: {
                // If no device map is stored, MaybeToSingle substitutes an empty HashMap, so
                // MultiCaseMapper always receives a map.
                return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe<>(new io.reactivex.rxjava3.internal.operators.maybe.MaybeToSingle<>(deviceRepository.loadDevices(), new HashMap<>()),
                        new MultiCaseMapper(deviceRepository, arg1, 1))
                        .subscribeOn(deviceRepository.scheduler)
                        .observeOn(deviceRepository.schedulerProvider.ioScheduler());
            }
            case 1: {
                retrofit2.Response response = (retrofit2.Response) arg1;
                if (response.isSuccessful()) {
                    List<Device> devices = (List<Device>) response.body();
                    if (devices != null) {
                        // The executor receives the full list, including devices that share a
                        // UDID, before the map merges them.
                        deviceRepository.executor.store(devices);
                        HashMap<String, Device> deviceMap = new HashMap<>();
                        for (Device device : devices) {
                            // HashMap.put keeps the last device for a repeated UDID: with devices
                            // A and B both on UDID u1, only B is saved.
                            deviceMap.put(device.getUdid(), device);
                        }
                        return deviceRepository.saveDevices(deviceMap);
                    } else {
                        Exception exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        Timber.e(exception);
                        // A 2xx with no body fails with UNKNOWN_ERROR.
                        return io.reactivex.rxjava3.core.Completable.error(exception);
                    }
                } else {
                    // Non-2xx responses become the error built by
                    // ErrorMapper.responseToSingleError.
                    return ErrorMapper.responseToSingleError(response);
                }
            }
            case 2: {
                // Unlike kind 0 and the default branch, no empty map is substituted: with nothing
                // stored the Maybe completes empty, SwitchFunction is never called and the
                // Completable completes.
                return new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable<>(deviceRepository.loadDevices(), new SwitchFunction(deviceRepository, arg1, 2))
                        .subscribeOn(deviceRepository.scheduler)
                        .observeOn(deviceRepository.schedulerProvider.ioScheduler());
            }
            default: {
                // Same as kind 0 but with MultiCaseMapper case 2; any kind other than 0, 1 and 2
                // lands here.
                return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe<>(new io.reactivex.rxjava3.internal.operators.maybe.MaybeToSingle<>(deviceRepository.loadDevices(), new HashMap<>()),
                        new MultiCaseMapper(deviceRepository, arg1, 2))
                        .subscribeOn(deviceRepository.scheduler)
                        .observeOn(deviceRepository.schedulerProvider.ioScheduler());
            }
        }
    }
}
