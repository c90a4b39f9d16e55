package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.command.DeviceCommand;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.function.Consumer;

/**
 * Every method returns Completable, Single, Flowable or Maybe, except the four deprecated getters, which hand back a
 * Device or a list directly.
 */
public interface DeviceService {

    Completable clearDevices();
    Single<Device> loadCurrentDevice();
    Flowable<List<Device>> observeDevices();
    Maybe<Device> observeDeviceChanges(String deviceId, Consumer<Device> onHostDeviceChanged);
    Maybe<Device> observeDeviceByProfile(Long profileId);
    Maybe<Device> observeDeviceUpdates(String deviceId, Consumer<Device> onDeviceChange);
    Flowable<List<Device>> observeDevicesByProfile(Long profileId);
    /**
     * The deprecated getters return plain values rather than one of the wrapper types the other
     * methods use.
     */
    @Deprecated
    Device get();
    @Deprecated
    Device get(String deviceId);
    @Deprecated
    List<Device> getAll();
    @Deprecated
    List<Device> getDevicesByProfile(Long profileId);
    Completable removeDeviceRecord(Device device);
    Completable deleteDevice(String deviceId);
    Completable unlinkDevice(String deviceId);
    Completable unlinkAllDevices();
    Single<Device> saveDevice(Device device);
    Completable refresh();
    Completable syncDevices();
    Completable registerDevice(Device device);
    Completable updateDevice(Device device);
    Single<Device> fetchDevices();
    Single<Device> fetchDeviceById(String deviceId);
    Completable sendDeviceCommand(String deviceId, DeviceCommand command);
    Completable setDeviceSetting(String key, String value);
    Single<Device> renameDevice(String deviceId, String value);
}
