package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.command.DeviceCommand;

import dr.b_2;
import dr.h_2;
import dr.k_2;
import dr.u_2;

import java.util.List;
import java.util.function.Consumer;

/**
 * Every method returns b_2, u_2, h_2 or k_2, except the four deprecated getters, which hand back a
 * Device or a list directly.
 */
public interface DeviceService {

    b_2 clearDevices();
    u_2<Device> loadCurrentDevice();
    h_2<List<Device>> observeDevices();
    k_2<Device> observeDeviceChanges(String deviceId, Consumer<Device> onHostDeviceChanged);
    k_2<Device> observeDeviceByProfile(Long profileId);
    k_2<Device> observeDeviceUpdates(String deviceId, Consumer<Device> onDeviceChange);
    h_2<List<Device>> observeDevicesByProfile(Long profileId);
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
    b_2 removeDeviceRecord(Device device);
    b_2 deleteDevice(String deviceId);
    b_2 unlinkDevice(String deviceId);
    b_2 unlinkAllDevices();
    u_2<Device> saveDevice(Device device);
    b_2 refresh();
    b_2 syncDevices();
    b_2 registerDevice(Device device);
    b_2 updateDevice(Device device);
    u_2<Device> fetchDevices();
    u_2<Device> fetchDeviceById(String deviceId);
    b_2 sendDeviceCommand(String deviceId, DeviceCommand command);
    b_2 setDeviceSetting(String key, String value);
    u_2<Device> renameDevice(String deviceId, String value);
}
