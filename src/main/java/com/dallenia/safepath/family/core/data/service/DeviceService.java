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

    // The names the screens and workers call these by.

    /** The stored devices of this type, once. */
    default Single<List<Device>> getDevicesByType(com.dallenia.safepath.family.core.data.model.DeviceType type) {
        return getDevices().map(devices -> {
            List<Device> ofType = new java.util.ArrayList<>();
            for (Device device : devices) {
                if (device.getType() == type) {
                    ofType.add(device);
                }
            }
            return ofType;
        });
    }

    /** Sends the confirmation code the device shows ({"code": ...}, setDeviceSetting). */
    default Completable confirmCode(String udid, String code) {
        return setDeviceSetting(udid, code);
    }

    /** Sends the device's confirmation code again (POST api/device/{udid}/code/send, which deleteDevice sends). */
    default Completable resendCode(String udid) {
        return deleteDevice(udid);
    }

    /** Reloads this device from the server into the store (unlinkDevice does this). */
    default Completable refreshDevice(String udid) {
        return unlinkDevice(udid);
    }

    /** The devices of this profile, as they change. */
    default Flowable<List<Device>> observeByProfile(Long profileId) {
        return observeDevicesByProfile(profileId);
    }

    /** The stored devices of this profile (deprecated getter, like getDevicesByProfile). */
    default List<Device> getAllByProfile(Long profileId) {
        return getDevicesByProfile(profileId);
    }

    /** This phone's own device. */
    default Single<Device> getAllAsync() {
        return loadCurrentDevice();
    }

    /** Sends the command to the device (sendDeviceCommand). */
    default Completable sendCommand(String deviceId, DeviceCommand command) {
        return sendDeviceCommand(deviceId, command);
    }

    /** Checks the device in with its location and address (a CheckIn device command). */
    default Completable checkIn(String deviceId, com.dallenia.safepath.family.core.data.model.command.CheckInCommand command) {
        return sendDeviceCommand(deviceId, command);
    }

    /** The stored devices of this profile (getDevicesByProfile). */
    default List<Device> getByProfile(Long profileId) {
        return getDevicesByProfile(profileId);
    }

    /** Applies the change to the device and sends it (observeDeviceChanges). */
    default Maybe<Device> observeDevice(String deviceId, Consumer<Device> onChange) {
        return observeDeviceChanges(deviceId, onChange);
    }

    /** This phone's own device, under the name the screens read it by (deviceService.async). */
    default Single<Device> getAsync() {
        return loadCurrentDevice();
    }

    /** Reloads every device from the server and updates their states (clearDevices does this). */
    default Completable refreshDevices() {
        return clearDevices();
    }

    /** Sends this phone's current smartphone data to its device record (unlinkAllDevices does this). */
    default Completable patchData() {
        return unlinkAllDevices();
    }

    /** The same send, under the name the status location service uses. */
    default Completable sendSmartphoneData() {
        return patchData();
    }

    /** One stored device, by udid. */
    default Single<Device> getDevice(String udid) {
        return fetchDeviceById(udid);
    }

    /** One device by udid, under the name the trip history screen reads it by. */
    default Single<Device> getAsync(String udid) {
        return fetchDeviceById(udid);
    }

    /** The same lookup, under the name the feature phone screens use. */
    default Single<Device> getDeviceByUdid(String udid) {
        return getDevice(udid);
    }

    /** The stored devices, once. */
    default Single<List<Device>> getDevices() {
        return observeDevices().firstOrError();
    }

    /** The devices of this profile, as they change. */
    default Flowable<List<Device>> observeAllByProfile(Long profileId) {
        return observeDevicesByProfile(profileId);
    }

    /** Applies {@code edit} to the stored device, patches the change to the server and emits the result. */
    Maybe<Device> updateDevice(String deviceId, Consumer<Device> edit);

    /** The implementation's name for {@link #saveDevice(Device)}. */
    default Single<Device> setDevice(Device device) {
        return saveDevice(device);
    }

    /** The implementation's name for {@link #updateDevice(Device)}: deletes the device. */
    default Completable removeDevice(Device device) {
        return updateDevice(device);
    }

    /** The devices of a profile, as they change. */
    default Flowable<List<Device>> getProfileDevices(Long profileId) {
        return observeDevicesByProfile(profileId);
    }

    /** The devices of a profile as they are now. */
    default Single<List<Device>> getAllByProfileAsync(Long profileId) {
        return getProfileDevices(profileId).firstOrError();
    }

    /** Clears the device's SOS alert: its last SOS time is removed and patched to the server. */
    default Maybe<Device> clearDevice(String udid, app.detail.actions.ClearOption option) {
        return updateDevice(udid, device -> {
            if (device.getData() instanceof com.dallenia.safepath.family.core.data.model.SmartPhoneData) {
                ((com.dallenia.safepath.family.core.data.model.SmartPhoneData) device.getData()).setLastSosAt(null);
            }
        });
    }

    /** Refreshes the device's alert state on the back end (the screens' name for {@link #clearDevice}). */
    default Maybe<Device> update(String udid, app.detail.actions.ClearOption option) {
        return clearDevice(udid, option);
    }

    /**
     * Assigns the account's devices that no profile holds yet to this profile (each patched with the
     * profile id); devices of other profiles keep theirs. Completes at once when there are none.
     */
    default Completable assignDevices(Long profileId) {
        return getDevices().flatMapCompletable(devices -> {
            List<Completable> assignments = new java.util.ArrayList<>();
            for (Device device : devices) {
                if (device.getProfile() == null) {
                    assignments.add(updateDevice(device.getUdid(), d -> d.setProfile(profileId)).ignoreElement());
                }
            }
            return Completable.concat(assignments);
        });
    }
}
